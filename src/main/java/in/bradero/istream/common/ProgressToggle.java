package in.bradero.istream.common;

import in.bradero.istream.ui.live.LiveFragment;
import in.bradero.istream.ui.live_details.LiveDetailFragment;

/**
 * Posted to the UI thread to show or hide a screen's progress bar: kind 4 is the
 * live channels grid, kind 5 the live details screen.
 */
public final class ProgressToggle implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean visible;

    public ProgressToggle(int kind, Object target, boolean visible) {
        this.kind = kind;
        this.target = target;
        this.visible = visible;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                LiveFragment.setProgressVisible((LiveFragment) target, visible);
                return;
            case 5:
                LiveDetailFragment.setLoading((LiveDetailFragment) target, visible);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
