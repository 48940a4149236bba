/*
 * Subscription state: an int active field, the list of subscriptions on offer, the list of active
 * subscriptions, and the country and mobile strings.
 */
package in.bradero.istream.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SubscriptionModel {
    public int active;

    @SerializedName("subscription_list")
    public ArrayList<Subscription> subscriptionList;
    @SerializedName("active_subscription_list")
    public ArrayList<ActiveSubscription> activeSubscriptionList;
    @SerializedName("country")
    public String country;
    @SerializedName("mobile")
    public String mobile;

    /**
     * An offered subscription; with no annotations, each field is read from a key with its own
     * name.
     */
    public static class Subscription {
        public int days;
        public int id;
        public String name;
        public String price;
        public String currency;
        public int type;
    }

    /**
     * A held subscription; expiry_date, purchase_amount and purchase_date are mapped to camelCase
     * fields, while price stays a separate string from purchaseAmount.
     */
    public static class ActiveSubscription {
        @SerializedName("expiry_date")
        public String expiryDate;
        public int days;
        public String name;
        public String currency;
        public int id;
        public int confirmed;
        public int deleted;
        public int type;

        @SerializedName("purchase_amount")
        public String purchaseAmount;

        @SerializedName("purchase_date")
        public String purchaseDate;

        public String price;
    }
}
