/*
 * Status reply whose message and msg fields are filled separately, from keys message and msg.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class MessageStatusModel {
    public int success;
    public String message;
    @SerializedName("msg")
    public String msg;
}
