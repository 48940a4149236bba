/*
 * Gson model for an order: int id and status, plus email, phone, token and notify_url strings read
 * from keys of the same names.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class OrderModel {
    @SerializedName("email")
    public String email;
    @SerializedName("id")
    public int id;
    @SerializedName("notify_url")
    public String notify_url;
    @SerializedName("phone")
    public String phone;
    @SerializedName("status")
    public int status;
    @SerializedName("token")
    public String token;
}
