/*
 * Gson model holding a category's loose videos and its playlists, each playlist carrying its own
 * video list.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class CategoryVideosModel {
    @SerializedName("videos")
    public List<HomeModel.Video> videos = new ArrayList<>();
    @SerializedName("playlists")
    public List<Playlist> playlists = new ArrayList<>();

    public static class Playlist {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        /**
         * Unlike the outer lists this has no initializer and stays null when the key is missing.
         */
        @SerializedName("videos")
        public List<HomeModel.Video> videos;
    }
}
