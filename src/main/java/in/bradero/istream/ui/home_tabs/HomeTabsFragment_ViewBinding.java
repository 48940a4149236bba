package in.bradero.istream.ui.home_tabs;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;

import in.bradero.istream.R;
import in.bradero.istream.common.NonSwipeableViewPager;

import p4.c_2;

/**
 * Assigns homeTabLayout and homeViewPager from the given view by id. Ids and types must match the
 * fragment's annotated fields.
 */
public class HomeTabsFragment_ViewBinding implements Unbinder {
    public HomeTabsFragment_ViewBinding(HomeTabsFragment homeTabsFragment, View view) {
        homeTabsFragment.homeTabLayout = c_2.a(c_2.b(view, R.id.homeTabLayout, "field 'homeTabLayout'"), R.id.homeTabLayout, "field 'homeTabLayout'", TabLayout.class);
        homeTabsFragment.homeViewPager = c_2.a(c_2.b(view, R.id.homeViewPager, "field 'homeViewPager'"), R.id.homeViewPager, "field 'homeViewPager'", NonSwipeableViewPager.class);
    }
}
