/*
 * Holds the API service used by the home tabs presenter and an empty callback interface that
 * LoadListener implements.
 */
package in.bradero.istream.ui.home_tabs;

import data.ApiService;

public final class HomeTabsRepository {

    public final ApiService service;

    public HomeTabsRepository(ApiService service) {
        this.service = service;
    }

    public interface Callback {
    }
}
