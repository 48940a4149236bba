/*
 * Search results split into movies and videos, both final lists that start empty, so each exists
 * even when its key is missing.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Keep
public class SearchModel {
    @SerializedName("movies")
    public final List<HomeModel.Video> movies = new ArrayList<>();
    @SerializedName("videos")
    public final List<HomeModel.Video> videos = new ArrayList<>();

}
