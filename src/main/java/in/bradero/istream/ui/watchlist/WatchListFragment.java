/*
 * Screen that shows the watch list. onCreateView builds the view once, binds its views, creates
 * the adapter and registers the presenter, whose callbacks then write to the adapter and to the
 * progress bar and empty text.
 */
package in.bradero.istream.ui.watchlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import in.bradero.istream.R;

public class WatchListFragment extends base.BaseFragment implements contract.WatchListView {

    public WatchListFragmentPresenter presenter;
    @BindView(R.id.recyclerWatchList)
    RecyclerView recyclerWatchList;
    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;
    @BindView(R.id.textNoVideos)
    TextView textNoVideos;
    public WatchListAdapter adapter;
    public View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is cached, so a later call returns it without binding, registering or creating
        // the adapter again.
        if (rootView == null) {

            rootView = inflater.inflate(R.layout.fragment_watch_list, container, false);
            ButterKnife.bind(this, rootView);

            // Must follow binding: the lifecycle is already at CREATED here, so the presenter gets
            // ON_CREATE at once and touches progressLoading and textNoVideos.
            getLifecycle().addObserver(presenter);

            adapter = new WatchListAdapter(getActivity());

            // Created but not attached to the list here.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

            recyclerWatchList.setHasFixedSize(true);

            recyclerWatchList.setAdapter(adapter);
        }

        return rootView;
    }


}
