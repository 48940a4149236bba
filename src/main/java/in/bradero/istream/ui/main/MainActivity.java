/*
 * Hosts the app's main screen. It ties the bottom navigation bar to the navigation controller of
 * the nav host fragment, attaches the presenter to the activity lifecycle and, when the launching
 * intent asks for it, opens language selection on top. Other code can call gotoHome to switch to
 * the home tab. The presenter must already be set when onCreate reaches the addObserver call.
 */
package in.bradero.istream.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import base.BaseActivity;

import butterknife.ButterKnife;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import events.PaymentEvent;

import in.bradero.istream.R;
import in.bradero.istream.ui.select_language.SelectLanguageActivity;

/**
 * Hosts the top-level screens under the bottom navigation; its map injects their fragments. A
 * payment result that comes back to it is posted on the bus for the details screen.
 */
public class MainActivity extends BaseActivity {

    BottomNavigationView bottomNavigation;

    public MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding has to come after setContentView, because it looks up views in the layout that
        // was just set.
        ButterKnife.bind(this);
        getLifecycle().addObserver(presenter);

        // Assumes R.id.bottomNavFragment is a NavHostFragment: another fragment type throws
        // ClassCastException, and a missing fragment throws NullPointerException.
        NavController navController = ((NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.bottomNavFragment)).getNavController();
        NavigationUI.setupWithNavController(bottomNavigation, navController);

        // The extra defaults to false, so an intent without it never opens the language screen.
        if (getIntent().getBooleanExtra("IS_LANGUAGE_SCREEN_REQUIRED", false)) {
            startActivity(new Intent(this, SelectLanguageActivity.class));
        }
    }

    public void gotoHome() {
        // Selecting the item by id goes through the listener that NavigationUI installed, so this
        // navigates to the homeTabs destination as a tap would.
        bottomNavigation.setSelectedItemId(R.id.homeTabs);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Posted for every result, whatever the request code, result code or data are, so a
        // cancelled payment also sends a PaymentEvent.
        presenter.bus.post(new PaymentEvent());
    }
}
