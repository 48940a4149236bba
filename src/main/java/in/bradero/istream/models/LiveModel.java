/*
 * Gson model for live content: a banner string and a list of live videos, each mapping JSON key
 * image to imageUrl.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class LiveModel  {
    /**
     * Has no SerializedName, so it is read from key banner; the videos list starts empty when its
     * key is absent.
     */
    public String banner;
    @SerializedName("videos")
    public List<LiveVideoModel> videos = new ArrayList<>();

    public static class LiveVideoModel {
        @SerializedName("id")
        public int id;
        @SerializedName("image")
        public String imageUrl;
        @SerializedName("name")
        public String name;
    }
}
