/*
 * Carries the presenter into TvLoginCallback under the marker type, so the callback can reach its
 * view.
 */
package in.bradero.istream.ui.tv_login;

public final class TvLoginPresenterHolder implements TvLoginModule.TvLoginHolderContract {

    public final TvLoginFragmentPresenter presenter;

    public TvLoginPresenterHolder(TvLoginFragmentPresenter presenter) {
        this.presenter = presenter;
    }
}
