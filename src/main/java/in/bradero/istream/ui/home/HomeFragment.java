/*
 * Hosts the home list and its loading spinner. The first onCreateView binds the views, registers
 * the presenter, and builds an empty HomeModel with a HomeAdapter over it. Later calls return the
 * cached root, so the model and adapter persist. presenter must be assigned before that first
 * call; setLoading is how the presenter and callbacks show or hide the spinner.
 */
package in.bradero.istream.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import homescreen.HomeView;

import in.bradero.istream.R;
import in.bradero.istream.models.HomeModel;

public class HomeFragment extends BaseFragment implements HomeView {

    @BindView(R.id.verticalRecycler)
    RecyclerView verticalRecycler;

    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;

    public View rootView;

    public HomeFragmentPresenter presenter;
    public HomeModel model;
    public HomeAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home, container, false);
            ButterKnife.bind(this, rootView);
            // A newly added observer is brought up to the current lifecycle state, so the
            // presenter's ON_CREATE handler, which shows the spinner, runs here; binding first
            // ensures progressLoading is already set.
            getLifecycle().addObserver(presenter);
            model = new HomeModel();
            adapter = new HomeAdapter(getContext(), model);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            verticalRecycler.setHasFixedSize(true);
            verticalRecycler.setLayoutManager(layoutManager);
            verticalRecycler.setAdapter(adapter);
        }
        return rootView;
    }

    public static void setLoading(HomeFragment fragment, boolean loading) {
        fragment.progressLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

}
