/*
 * Runs searches for SearchFragment and reports failures. search switches the fragment from history
 * to results, posts VisibilityRunnable updates to the UI thread and queues the repository call.
 * The call goes out with a SearchCallback that holds a SearchResultListener. view is cleared on
 * ON_DESTROY, and the failure path checks it before touching the fragment.
 */
package in.bradero.istream.ui.search;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import data.BillingGateway;

import searchview.SearchView;

public class SearchFragmentPresenter implements LifecycleObserver {
    public final BillingGateway localStorage;
    public final SearchRepositoryHolder interactor;
    /**
     * Not final, because it is cleared on ON_DESTROY so that callbacks arriving later skip the UI.
     */
    public SearchView view;


    public SearchFragmentPresenter(SearchFragment searchFragment, SearchRepositoryHolder searchRepositoryHolder, BillingGateway localStorage) {
        this.view = searchFragment;
        this.interactor = searchRepositoryHolder;
        this.localStorage = localStorage;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Failure callbacks that arrive after this see null and do nothing.
        this.view = null;
    }

    public final void search(String query) {

        SearchFragment searchFragment = (SearchFragment) this.view;
        // runOnUiThread runs the task at once when called on the UI thread, and otherwise posts
        // it.
        searchFragment.getActivity().runOnUiThread(new VisibilityRunnable(searchFragment, true, 1));
        // Switches from history to results.
        searchFragment.recyclerHistory.setVisibility(View.GONE);
        searchFragment.recyclerSearch.setVisibility(View.VISIBLE);


        searchFragment.getActivity().runOnUiThread(new VisibilityRunnable(searchFragment, false, 0));

        SearchCallback searchCallback = new SearchCallback(new SearchResultListener(this));
        // The request runs asynchronously. SearchCallback receives the result and reports failure
        // through SearchResultListener.
        interactor.repository.search(query).enqueue(searchCallback);
    }

    /**
     * Carries the presenter to SearchCallback, which reports a failed search here.
     */
    public static final class SearchResultListener implements SearchRepositoryHolder.SearchRetryListener {
        final SearchFragmentPresenter presenter;

        SearchResultListener(SearchFragmentPresenter presenter) {
            this.presenter = presenter;
        }

            /**
             * Both VisibilityRunnable updates here pass false, unlike the true, 1 update posted
             * when the search starts.
             */
            public final void onSearchFailed() {
                SearchView view = presenter.view;
                // Once the fragment is destroyed, the toast and the updates are skipped.
                if (view != null) {
                    Toast.makeText(((SearchFragment) view).getContext(), "Error loading data", Toast.LENGTH_SHORT).show();
                    SearchFragment searchFragment = (SearchFragment) view;
                    searchFragment.getActivity().runOnUiThread(new VisibilityRunnable(searchFragment, false, 1));
                    searchFragment.getActivity().runOnUiThread(new VisibilityRunnable(searchFragment, false, 0));
                }
            }
    }
}
