/*
 * Watch list videos read from key watchlist; the list has no initializer, so it is null until set.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Keep
public class WatchListModel {
    @SerializedName("watchlist")
    public List<HomeModel.Video> videos;
}
