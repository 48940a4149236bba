package paymenthistoryview;

import in.bradero.istream.models.PaymentHistoryModel;

import java.util.Comparator;

/**
 * Orders payment history rows by time, oldest first; PaymentHistoryCallback reverses the sorted
 * list to show the newest first.
 */
public final class HistoryDateComparator implements Comparator<PaymentHistoryModel.History> {
    @Override
    public int compare(PaymentHistoryModel.History a, PaymentHistoryModel.History b) {
        return Long.compare(a.time, b.time);
    }
}
