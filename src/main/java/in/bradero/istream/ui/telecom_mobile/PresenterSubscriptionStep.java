/*
 * Reports a failed step on screen: showError posts a task that re-enables the proceed button on
 * the UI thread, then shows the message as a short toast.
 */
package in.bradero.istream.ui.telecom_mobile;

import android.widget.Toast;

import contract.TelecomMobileView;

public final class PresenterSubscriptionStep implements TelecomMobileGateways.SubscriptionStepListener{
    public final TelecomMobilePresenter presenter;
    public PresenterSubscriptionStep(TelecomMobilePresenter presenter) {
        this.presenter = presenter;
    }

    public final void showError(String error) {
        TelecomMobileView view = presenter.view;
        // The presenter nulls view on ON_DESTROY, so errors arriving after the screen closes are
        // dropped silently.
        if(view != null) {
            ((TelecomMobileActivity) view).runOnUiThread(new UiUpdateRunnable((TelecomMobileActivity) view, true, 0));
            Toast.makeText((TelecomMobileActivity) presenter.view, error, Toast.LENGTH_SHORT).show();
        }
    }
}
