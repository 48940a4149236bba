/*
 * Holds the login repository and a nullable view reference. As a lifecycle observer of
 * LoginActivity, it clears the view on ON_DESTROY, so network callbacks that finish later see null
 * and skip their UI work.
 */
package in.bradero.istream.ui.login;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import auth.LoginView;

public class LoginPresenter implements LifecycleObserver {

    public LoginView view;
    public final LoginRepository repository;

    public LoginPresenter(LoginActivity view, LoginRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        view = null;
    }
}
