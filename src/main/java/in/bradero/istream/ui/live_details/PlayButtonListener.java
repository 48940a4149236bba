package in.bradero.istream.ui.live_details;

/**
 * Forwards clicks on the play button to playLive on the bound fragment.
 */
public final class PlayButtonListener extends p4.b_2 {

    public final LiveDetailFragment target;

    public PlayButtonListener(LiveDetailFragment liveDetailFragment) {
        target = liveDetailFragment;
    }

    @Override
    public final void a() {
        target.playLive();
    }
}
