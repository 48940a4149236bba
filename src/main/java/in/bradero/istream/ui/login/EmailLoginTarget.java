/*
 * Holds the presenter so an email login response can reach the repository and the current view.
 */
package in.bradero.istream.ui.login;

public final class EmailLoginTarget implements LoginRepository.EmailLoginListener {

    public final LoginPresenter presenter;

    public EmailLoginTarget(LoginPresenter presenter) {
        this.presenter = presenter;
    }
}
