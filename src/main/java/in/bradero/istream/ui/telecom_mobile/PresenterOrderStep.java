/*
 * Wraps the presenter as the OrderStepListener that OrderCallback casts back to, to reach its
 * gateways and subscription id.
 */
package in.bradero.istream.ui.telecom_mobile;

public final class PresenterOrderStep implements TelecomMobileGateways.OrderStepListener {
    public final TelecomMobilePresenter presenter;
    public PresenterOrderStep(TelecomMobilePresenter presenter) {
        this.presenter = presenter;
    }
}
