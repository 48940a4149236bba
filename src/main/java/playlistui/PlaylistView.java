package playlistui;

/**
 * The playlist screen as its presenter and callbacks hold it (PlaylistFragment).
 */
public interface PlaylistView {
}
