package in.bradero.istream.ui.live_details;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards play button clicks to LiveDetailFragment.playLive; the debouncing base class drops
 * clicks that follow one another too quickly, so one tap opens one player.
 */
public final class PlayButtonListener extends DebouncingOnClickListener {

    public final LiveDetailFragment target;

    public PlayButtonListener(LiveDetailFragment liveDetailFragment) {
        target = liveDetailFragment;
    }

    @Override
    public final void doClick(View v) {
        target.playLive();
    }
}
