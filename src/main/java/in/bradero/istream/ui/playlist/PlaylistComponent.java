package in.bradero.istream.ui.playlist;

import core.OrderGateway;

/**
 * Holds the repository the presenter requests playlists from.
 */
public final class PlaylistComponent {

    public final OrderGateway repository;

    public PlaylistComponent(OrderGateway orderGateway) {
        this.repository = orderGateway;
    }

    public interface PlaylistFailureHandler {
    }
}
