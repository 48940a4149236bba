package in.bradero.istream.ui.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener whose doClick forwards each trigger to the held activity's gotoHome.
 */
public final class GotoHomeListener extends DebouncingOnClickListener {
    public final MainActivity activity;

    public GotoHomeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.gotoHome();
    }
}
