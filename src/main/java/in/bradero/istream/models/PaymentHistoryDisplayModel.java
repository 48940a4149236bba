/*
 * Flat row for payment history: int price, long time, title and thumbnail.
 */
package in.bradero.istream.models;

import androidx.annotation.Keep;

@Keep
public class PaymentHistoryDisplayModel  {
    public int price;
    public long time;
    public String title;
    public String thumbnail;
}
