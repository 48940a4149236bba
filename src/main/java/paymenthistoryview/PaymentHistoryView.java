package paymenthistoryview;

/**
 * The payment history screen as its presenter and callbacks hold it (PaymentHistoryFragment).
 */
public interface PaymentHistoryView {
}
