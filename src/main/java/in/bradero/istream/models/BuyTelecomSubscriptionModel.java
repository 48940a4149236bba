/*
 * Gson model for a telecom subscription purchase reply, with order id, int status and a message
 * read from key msg.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class BuyTelecomSubscriptionModel {
    public int orderId;
    public int status;
    @SerializedName("msg")
    public String message;
}
