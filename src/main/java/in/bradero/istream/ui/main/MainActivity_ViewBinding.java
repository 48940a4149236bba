/*
 * Binds MainActivity's views from a root view: it casts the bottom navigation view into the
 * activity's field and makes clicks on the header image call gotoHome through a debounced
 * listener.
 */
package in.bradero.istream.ui.main;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.bradero.istream.R;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.bottomNavigation = Utils.castView(Utils.findRequiredView(source, R.id.bottomNavigation, "field 'bottomNavigation'"), R.id.bottomNavigation, "field 'bottomNavigation'", BottomNavigationView.class);
    Utils.findRequiredView(source, R.id.imageHeader, "method 'gotoHome'")
        .setOnClickListener(new GotoHomeListener(target));
  }

  /**
   * Releases nothing, so the field and the click listener set in the constructor stay in place.
   */
  @Override
  public void unbind() {
  }
}
