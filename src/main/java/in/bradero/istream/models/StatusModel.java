/*
 * Generic reply with an int status and a message string.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class StatusModel {
    @SerializedName("status")
    public int status;
    @SerializedName("message")
    public String message;
}
