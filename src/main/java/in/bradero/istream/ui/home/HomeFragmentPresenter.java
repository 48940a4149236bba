/*
 * Drives home loading from the fragment's lifecycle. On create it shows the spinner and enqueues
 * the home and highlights requests, each passed "AAA", with listeners that reach back to this
 * presenter. On destroy it nulls view, so callbacks that check for a view skip UI work.
 * DataListener handles home failures, and HighlightsListener exposes the enclosing presenter.
 */
package in.bradero.istream.ui.home;

import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import homescreen.HomeView;

public class HomeFragmentPresenter implements LifecycleObserver {

    public final HomeRepository repository;
    public HomeView view;

    public HomeFragmentPresenter(HomeFragment view, HomeRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {

        if (view != null) {
            Fragment v = (Fragment) view;
            v.requireActivity().runOnUiThread(
                    () -> HomeFragment.setLoading((HomeFragment) v, true));
        }

        DataListener listener = new DataListener(this);
        // Both requests are in flight at once, so their replies may arrive in either order.
        repository.service.getHome("AAA").enqueue(new HomeCallback(listener));

        HighlightsListener highlightsListener = new HighlightsListener();
        repository.service.getHighlights("AAA").enqueue(new HighlightsCallback(highlightsListener));
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        view = null;
    }

    /**
     * Holds the presenter rather than the view so it sees view become null after destroy.
     */
    static final class DataListener implements HomeRepository.Listener {
        final HomeFragmentPresenter presenter;

        DataListener(HomeFragmentPresenter presenter) {
            this.presenter = presenter;
        }

        public final void onError() {
            HomeView v = presenter.view;

            if (v != null) {
                Fragment view = (Fragment) v;
                view.requireActivity().runOnUiThread(
                        () -> HomeFragment.setLoading((HomeFragment) view, false));

                // Uses the fragment's context for the toast; when there is no view, the error is
                // dropped without a message.
                Toast.makeText(((HomeFragment) presenter.view).getContext(),
                        "Error loading data", Toast.LENGTH_SHORT)
                        .show();
            }
        }
    }

    /**
     * Lets HighlightsCallback reach this presenter's current view.
     */
    public class HighlightsListener implements HomeRepository.LoadCallback {
        HomeFragmentPresenter getPresenter() {
            return HomeFragmentPresenter.this;
        }
    }

}
