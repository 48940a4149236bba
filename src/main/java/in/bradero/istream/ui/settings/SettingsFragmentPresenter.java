/*
 * Holds what the settings dialogs and switch need: a context, the fragment as view and a store
 * whose preferences are read. The fragment registers it as a lifecycle observer, and ON_DESTROY
 * clears view.
 */
package in.bradero.istream.ui.settings;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import settings.SettingsView;

import data.BillingGateway;

public class SettingsFragmentPresenter implements LifecycleObserver {

    public final Context context;
    public SettingsView view;
    public final BillingGateway settingsStore;

    public SettingsFragmentPresenter(Context context, SettingsFragment view,
                                     BillingGateway settingsStore) {
        this.view = view;
        this.context = context;
        this.settingsStore = settingsStore;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        this.view = null;
    }
}
