package com.google.android.exoplayer2.audio;

import in.bradero.istream.ui.live.LiveFragment;
import in.bradero.istream.ui.live_details.LiveDetailFragment;

/**
 * Merged lambda posted to the UI thread to show or hide a screen's progress bar: kind 4 is the
 * live channels grid, kind 5 the live details screen.
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final boolean flag;

    public c_2(int kind, Object target, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                LiveFragment.setProgressVisible((LiveFragment) target, flag);
                return;
            case 5:
                LiveDetailFragment.setLoading((LiveDetailFragment) target, flag);
                return;
            default:
                throw new IllegalArgumentException("kind " + kind);
        }
    }
}
