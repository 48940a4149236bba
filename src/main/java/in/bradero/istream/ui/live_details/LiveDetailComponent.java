/*
 * Holds the ApiService that the details screen requests data through, plus the LiveDetailListener
 * marker interface.
 */
package in.bradero.istream.ui.live_details;

import data.ApiService;

public final class LiveDetailComponent {

    public final ApiService repository;

    public LiveDetailComponent(ApiService orderGateway) {
        this.repository = orderGateway;
    }

    public interface LiveDetailListener {

    }
}
