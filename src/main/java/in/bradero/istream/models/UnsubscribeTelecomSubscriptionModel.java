/*
 * Reply to a telecom unsubscribe request: int status, the subscription id, and msg mapped to
 * message.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class UnsubscribeTelecomSubscriptionModel {
    public int status;
    public int subscriptionId;
    @SerializedName("msg")
    public String message;
}
