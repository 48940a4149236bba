// Stand-in for the Cashfree PG SDK's payment-mode switch map (the SDK is not served): maps a payment
// mode to the case used for its status endpoint (3 PhonePe -> 2, 4 Amazon Pay -> 3, any other -> 1 UPI).
package util;

public final class EnumOrdinals {
    public static int ordinal(int paymentMode) {
        switch (paymentMode) {
            case 3:
                return 2;
            case 4:
                return 3;
            default:
                return 1;
        }
    }
}
