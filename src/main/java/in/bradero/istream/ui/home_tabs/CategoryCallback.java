/*
 * Handles the Retrofit result of the categories request for the home tabs screen. A successful
 * response replaces the fragment's category list. It then rebuilds the tab strip as HOME, one tab
 * per category, then GAMES, links tabs and pager in both directions and refreshes the pager
 * adapter. Any other response, and any failure, shows a short "Unable to load" toast. In each
 * branch the view comes from the listener's presenter, and nothing happens once that view is null,
 * as the presenter sets it in onDestroy.
 */
package in.bradero.istream.ui.home_tabs;

import android.widget.Toast;

import com.google.android.material.tabs.TabLayout;

import in.bradero.istream.R;
import in.bradero.istream.models.CategoryModel;

import tabs.HomeTabsView;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

public final class CategoryCallback implements Callback<CategoryModel> {
    public final HomeTabsRepository.Callback callback;

    public CategoryCallback(HomeTabsPresenter.LoadListener callback) {
        this.callback = callback;
    }

    @Override
    public final void onResponse(Call<CategoryModel> call, Response<CategoryModel> response) {
        if (response.code() == 200 && response.body() != null) {
            HomeTabsView categories = ((HomeTabsPresenter.LoadListener) callback).getPresenter().view;
            if (categories != null) {
                HomeTabsFragment homeTabFragment = (HomeTabsFragment) categories;
                // Clearing before addAll keeps a repeated response from duplicating categories;
                // the pager adapter was constructed with this same CategoryModel.
                homeTabFragment.categoryModel.categoryList.clear();

                homeTabFragment.categoryModel.categoryList.addAll(response.body().categoryList);

                // Removing every tab first makes each response rebuild the strip rather than
                // append to it.
                homeTabFragment.homeTabLayout.removeAllTabs();
                homeTabFragment.homeTabLayout.addTab(homeTabFragment.homeTabLayout.newTab().setText("HOME"));
                for (CategoryModel.Category category : homeTabFragment.categoryModel.categoryList) {
                    // Only a name equal to "Kids", case-sensitively, gets an icon tab instead of
                    // text; every name must be non-null or equals throws.
                    if (category.name.equals("Kids"))
                        homeTabFragment.homeTabLayout.addTab(homeTabFragment.homeTabLayout.newTab().setIcon(R.drawable.kids));
                    else
                        homeTabFragment.homeTabLayout.addTab(homeTabFragment.homeTabLayout.newTab().setText(category.name));
                }
                homeTabFragment.homeTabLayout.addTab(homeTabFragment.homeTabLayout.newTab().setText("GAMES"));

                homeTabFragment.homeViewPager.setAdapter(homeTabFragment.adapter);
                // Together these two listeners keep the selected tab and the current page in step,
                // whichever one changes.
                homeTabFragment.homeViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(homeTabFragment.homeTabLayout));
                homeTabFragment.homeTabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(homeTabFragment.homeViewPager));
                homeTabFragment.adapter.notifyDataSetChanged();
                homeTabFragment.homeViewPager.setPagingEnabled(false);
            }
        } else {
            HomeTabsView categories = ((HomeTabsPresenter.LoadListener) callback).getPresenter().view;
            if (categories != null) {
                Toast.makeText(((HomeTabsFragment) categories).getActivity(), "Unable to load", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public final void onFailure(Call<CategoryModel> call, Throwable t) {
        // A network or conversion failure shows the same toast as a non-200 response, and the
        // cause is not logged.
        HomeTabsView categories = ((HomeTabsPresenter.LoadListener) callback).getPresenter().view;
        if (categories != null) {
            Toast.makeText(((HomeTabsFragment) categories).getActivity(), "Unable to load", Toast.LENGTH_SHORT).show();
        }
    }
}
