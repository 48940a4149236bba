package in.bradero.istream.ui.category;

import data.ApiService;

/**
 * Holds the service one category's videos and playlists are requested from.
 */
public final class CategoryRepository {
    public final ApiService service;

    public CategoryRepository(ApiService service) {
        this.service = service;
    }
}
