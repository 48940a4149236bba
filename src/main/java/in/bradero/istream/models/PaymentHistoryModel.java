/*
 * Payment history reply with an int status, a list of subscription payments, a list of history
 * entries and a currency.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class PaymentHistoryModel {
    public int status;
    /**
     * Neither list has an initializer, so both are null when their keys are absent.
     */
    public List<SubscriptionPayment> subscriptions;
    public List<History> history;
    public String currency;

    public static class SubscriptionPayment {
        public String currency;
        public int confirmed;
        public int days;
        public int id;
        public String name;
        /**
         * price is a String here, unlike the int price in PaymentHistoryDisplayModel.
         */
        public String price;
        public String purchase_date;
        public String expiry_date;
        public int type;
        public long time;
    }

    public static class History {
        public String price;
        public long time;
        public String thumbnail;
        public String title;
        public String currency;

        /**
         * History has only this five-argument constructor; Gson, lacking a no-arg one, builds
         * instances without running any constructor.
         */
        public History(String price, long time, String thumbnail, String title, String currency) {
            this.price = price;
            this.time = time;
            this.thumbnail = thumbnail;
            this.title = title;
            this.currency = currency;
        }
    }
}
