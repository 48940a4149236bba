/*
 * Reports a failed registration by toasting a fixed message on the presenter's view, and shows
 * nothing when that view is null.
 */
package in.bradero.istream.ui.register;

public final class RegisterFailureHandler implements RegisterInteractor.RegisterCallback {
    /**
     * Read by RegisterResponseCallback to reach the view on success.
     */
    public final RegisterPresenter presenter;

    public RegisterFailureHandler(RegisterPresenter registerPresenter) {
        this.presenter = registerPresenter;
    }

    public final void onError() {
        RegisterPresenter registerPresenter = this.presenter;
        if (registerPresenter.view != null) {
            ((RegisterActivity) registerPresenter.view).showToast("Unable to register");
        }
    }
}
