package in.bradero.istream.ui.main;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.bradero.istream.R;

import p4.c_2;

/**
 * Binds the bottom navigation field and sends taps on the header image to gotoHome on the target
 * activity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.bottomNavigation = c_2.a(c_2.b(source, R.id.bottomNavigation, "field 'bottomNavigation'"), R.id.bottomNavigation, "field 'bottomNavigation'", BottomNavigationView.class);
    c_2.b(source, R.id.imageHeader, "method 'gotoHome'")
        .setOnClickListener(new GotoHomeListener(target));
  }
}
