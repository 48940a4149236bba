/*
 * Pairs the registration view with its interactor. It declares no lifecycle callbacks, so
 * observing the activity adds no behaviour.
 */
package in.bradero.istream.ui.register;

import androidx.lifecycle.LifecycleObserver;

import registerview.RegisterView;

public class RegisterPresenter implements LifecycleObserver {
    public final RegisterInteractor interactor;
    public final RegisterView view;



    public RegisterPresenter(RegisterActivity registerActivity, RegisterInteractor registerInteractor) {
        this.view = registerActivity;
        this.interactor = registerInteractor;
    }
}
