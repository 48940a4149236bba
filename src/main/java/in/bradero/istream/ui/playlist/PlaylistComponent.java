/*
 * Holds the ApiService that PlaylistFragment uses to request a playlist by id; the failure-handler
 * interface declares no members.
 */
package in.bradero.istream.ui.playlist;

import data.ApiService;

public final class PlaylistComponent {

    public final ApiService repository;

    public PlaylistComponent(ApiService orderGateway) {
        this.repository = orderGateway;
    }

    public interface PlaylistFailureHandler {
    }
}
