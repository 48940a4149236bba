/*
 * Fragment for the home tabs screen, which inflates its layout only on the first onCreateView and
 * returns the same root view afterwards. Because of that, the bindings, the presenter
 * registration, the category model and the pager adapter are each set up once. Its tab strip and
 * pager are filled in later by CategoryCallback.
 */
package in.bradero.istream.ui.home_tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;

import in.bradero.istream.R;
import in.bradero.istream.common.NonSwipeableViewPager;
import in.bradero.istream.models.CategoryModel;

import base.BaseFragment;

import tabs.HomeTabsPagerAdapter;
import tabs.HomeTabsView;

public class HomeTabsFragment extends BaseFragment implements HomeTabsView {

    /**
     * Must be assigned before onCreateView runs, because it is registered there as a lifecycle
     * observer.
     */
    public HomeTabsPresenter presenter;
    @BindView(R.id.homeTabLayout)
    TabLayout homeTabLayout;
    public HomeTabsPagerAdapter adapter;
    public CategoryModel categoryModel;
    @BindView(R.id.homeViewPager)
    NonSwipeableViewPager homeViewPager;
    public View rootView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_home_tabs, container, false);
            ButterKnife.bind(this, rootView);
            // Adding the observer brings it up to the current lifecycle state, which fires the
            // presenter's ON_CREATE handler and starts the categories request.
            getLifecycle().addObserver(presenter);
            // The model is created before the adapter so that the adapter gets the same instance
            // that CategoryCallback later fills.
            categoryModel = new CategoryModel();
            adapter = new HomeTabsPagerAdapter(getChildFragmentManager(), categoryModel);
        }
        return rootView;
    }

}
