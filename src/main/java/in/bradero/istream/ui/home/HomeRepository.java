/*
 * Holds the API service for the home screen and declares two empty interfaces used as callback and
 * listener types.
 */
package in.bradero.istream.ui.home;

import data.ApiService;

public final class HomeRepository {
    public final ApiService service;

    public HomeRepository(ApiService service) {
        this.service = service;
    }

    public interface LoadCallback {

    }

    public interface Listener {

    }
}
