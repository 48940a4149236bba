/*
 * Holds the ApiService that the live list requests videos through, plus the LiveListener marker
 * interface.
 */
package in.bradero.istream.ui.live;

import data.ApiService;

public final class LiveComponent {

    public final ApiService repository;

    public LiveComponent(ApiService orderGateway) {
        this.repository = orderGateway;
    }

    public interface LiveListener {

    }
}
