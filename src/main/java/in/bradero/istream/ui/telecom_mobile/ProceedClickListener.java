/*
 * Forwards proceed-button clicks that pass the debouncing base class to the activity's proceed(),
 * which applies its own one-second guard on top.
 */
package in.bradero.istream.ui.telecom_mobile;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ProceedClickListener extends DebouncingOnClickListener {
    public final TelecomMobileActivity activity;
    public ProceedClickListener(TelecomMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View v) {
        activity.proceed();
    }
}
