/*
 * Playlist with a name, a poster and its videos; videos starts empty, so it exists even without
 * that key.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class PlaylistModel {
    @SerializedName("name")
    public String name;
    @SerializedName("poster")
    public String poster;
    @SerializedName("videos")
    public List<HomeModel.Video> videos = new ArrayList<>();
}
