package in.bradero.istream.ui.main;

import p4.b_2;

/**
 * Click listener whose a() forwards each trigger to the held activity's gotoHome.
 */
public final class GotoHomeListener extends b_2 {
    public final MainActivity activity;

    public GotoHomeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        activity.gotoHome();
    }
}
