/*
 * Drives the TV login screen. On ON_CREATE it shows the progress bar and enqueues getTvLoginCode
 * with a TvLoginCallback that reaches this presenter through a TvLoginPresenterHolder. On
 * ON_DESTROY it clears view, which the callback checks before it touches the screen.
 */
package in.bradero.istream.ui.tv_login;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import in.bradero.istream.models.TvLoginModel;
import tvloginview.TvLoginView;

public class TvLoginFragmentPresenter implements LifecycleObserver {

    public TvLoginView view;
    public final TvLoginModule module;

    public TvLoginFragmentPresenter(TvLoginFragment view, TvLoginModule module) {
        this.view = view;
        this.module = module;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        TvLoginView view = this.view;
        if (view != null) {
            TvLoginFragment fragment = (TvLoginFragment) view;
            fragment.requireActivity().runOnUiThread(() -> TvLoginFragment.setProgressVisible(fragment, true));
        }

        // The holder wraps this presenter itself, so the callback reads view as it stands when the
        // reply comes, not when the call was made.
        TvLoginPresenterHolder context = new TvLoginPresenterHolder(this);
        retrofit2.Call<TvLoginModel> tvLoginModelCall = module.service.getTvLoginCode("AAA");
        tvLoginModelCall.enqueue(new TvLoginCallback(context));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        view = null;
    }
}
