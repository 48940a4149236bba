package in.bradero.istream.ui;

import android.content.Intent;
import android.os.Bundle;

import base.BaseActivity;

import data.BillingGateway;

import in.bradero.istream.ui.login.LoginActivity;
import in.bradero.istream.ui.main.MainActivity;

/**
 * Launcher: opens the main screen when a user is stored, else the login screen.
 */
public class SplashActivity extends BaseActivity {

    public BillingGateway billingGateway;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean loggedIn = !billingGateway.preferences.getString("user_id_v3", "").isEmpty();
        startActivity(new Intent(this, loggedIn ? MainActivity.class : LoginActivity.class));
        finish();
    }
}
