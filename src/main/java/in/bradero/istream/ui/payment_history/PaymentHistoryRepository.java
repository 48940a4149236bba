/*
 * Holds the ApiService that the presenter uses to fetch payment history. Its nested Callback
 * interface declares no methods.
 */
package in.bradero.istream.ui.payment_history;

import data.ApiService;

public final class PaymentHistoryRepository {

    public final ApiService api;

    public PaymentHistoryRepository(ApiService API) {
        this.api = API;
    }

    public interface Callback {

    }
}
