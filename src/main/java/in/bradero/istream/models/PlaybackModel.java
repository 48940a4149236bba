package in.bradero.istream.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Where a video's media is served, and the position (ms) to continue watching from.
 */
@Keep
public class PlaybackModel {
    @SerializedName("url")
    public String url;
    @SerializedName("position")
    public long position;
}
