package in.bradero.istream.ui.telecom_mobile;

import binding.ViewClickListener;

/**
 * Forwards a proceed-button click to the activity's proceed(), where the one-second debounce is
 * applied.
 */
public final class ProceedClickListener extends ViewClickListener {
    public final TelecomMobileActivity activity;
    public ProceedClickListener(TelecomMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onViewClicked() {
        activity.proceed();
    }
}
