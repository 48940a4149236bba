/*
 * Butterknife binding for HomeTabsFragment. The constructor finds the tab layout and view pager by
 * id in the inflated view and assigns them to the fragment's fields, and unbind nulls them again.
 * findRequiredView and castView throw when a view is missing or has the wrong type.
 */
package in.bradero.istream.ui.home_tabs;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import in.bradero.istream.R;
import in.bradero.istream.common.NonSwipeableViewPager;

import butterknife.internal.Utils;

public class HomeTabsFragment_ViewBinding implements Unbinder {
    private HomeTabsFragment target;

    public HomeTabsFragment_ViewBinding(HomeTabsFragment homeTabsFragment, View view) {
        this.target = homeTabsFragment;
        homeTabsFragment.homeTabLayout = Utils.castView(Utils.findRequiredView(view, R.id.homeTabLayout, "field 'homeTabLayout'"), R.id.homeTabLayout, "field 'homeTabLayout'", TabLayout.class);
        homeTabsFragment.homeViewPager = Utils.castView(Utils.findRequiredView(view, R.id.homeViewPager, "field 'homeViewPager'"), R.id.homeViewPager, "field 'homeViewPager'", NonSwipeableViewPager.class);
    }

    @Override
    public void unbind() {
        HomeTabsFragment target = this.target;
        // A second unbind fails here, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.homeTabLayout = null;
        target.homeViewPager = null;
    }
}
