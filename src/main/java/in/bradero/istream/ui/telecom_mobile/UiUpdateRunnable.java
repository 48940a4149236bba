/*
 * Applies one UI change on whatever thread runs it, which is the UI thread when posted through
 * runOnUiThread; kind picks the target and enabled its new state.
 */
package in.bradero.istream.ui.telecom_mobile;

import android.view.View;

public final class UiUpdateRunnable implements Runnable {
    public final boolean enabled;
    public final TelecomMobileActivity activity;
    public final int kind;
    public UiUpdateRunnable(TelecomMobileActivity activity, boolean enabled, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.enabled = enabled;
    }
    @Override
    public final void run() {
        // kind 0 toggles the proceed button, any other kind toggles the notice
        switch (kind){
            case 0:
                activity.buttonProceed.setEnabled(enabled);
                break;
            default:
                // GONE rather than INVISIBLE, so a hidden notice takes no layout space.
                activity.textNotice.setVisibility(enabled ? View.VISIBLE : View.GONE);
                break;
        }
    }
}
