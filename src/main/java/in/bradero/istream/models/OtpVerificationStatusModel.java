/*
 * Result of an OTP check: int status, msg mapped to message, and orderId held as a string.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class OtpVerificationStatusModel {
    public int status;
    @SerializedName("msg")
    public String message;
    public String orderId;
}
