/*
 * Maps pager positions to fragments. Position 0 is the home page, the last position is the games
 * page, and every position in between is the category at position minus one.
 */
package tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import in.bradero.istream.models.CategoryModel;
import in.bradero.istream.ui.category.CategoryFragment;
import in.bradero.istream.ui.games.GamesFragment;
import in.bradero.istream.ui.home.HomeFragment;

/**
 * Pages of the home tabs, in the order CategoryCallback builds the tabs: HOME, one page per
 * category of the shared model, GAMES.
 */
public final class HomeTabsPagerAdapter extends FragmentStatePagerAdapter {
    public final CategoryModel categoryModel;

    public HomeTabsPagerAdapter(FragmentManager fragmentManager, CategoryModel categoryModel) {
        // With this behavior only the visible page reaches the resumed state; pages off screen
        // stop at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.categoryModel = categoryModel;
    }

    @Override
    public int getCount() {
        // Two fixed pages plus one per category: 3 categories give 5 pages, and an empty list
        // gives 2.
        return categoryModel.categoryList.size() + 2;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new HomeFragment();
        }
        // Checked after position 0, so with an empty list position 1 is the games page.
        if (position == getCount() - 1) {
            return new GamesFragment();
        }
        // Subtracts one from the position to skip the home page, so position 1 maps to category
        // index 0.
        return CategoryFragment.newInstance(categoryModel.categoryList.get(position - 1));
    }
}
