/*
 * Settings screen whose rows open confirmation dialogs, navigation destinations, other activities
 * or external links, and whose switch shows the stored notification preference. ButterKnife.bind
 * in onCreateView runs SettingsFragment_ViewBinding, which routes each row's clicks to one of the
 * @OnClick methods through the small listener classes. The presenter field must be assigned before
 * onCreateView, which registers it as a lifecycle observer and reads its view and settingsStore;
 * the dialogs also take their context from it. bottomNavHost is found only in onCreateView, so
 * both navigation methods depend on that having run.
 */
package in.bradero.istream.ui.settings;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.navigation.fragment.NavHostFragment;

import base.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import in.bradero.istream.R;
import in.bradero.istream.ui.select_language.SelectLanguageActivity;
import in.bradero.istream.ui.subscription.SubscriptionActivity;

import settings.SettingsDialogListener;
import settings.SettingsView;

@SuppressLint({"UseSwitchCompatOrMaterialCode", "NonConstantResourceId"})
public class SettingsFragment extends BaseFragment implements SettingsView {

    // Host found under R.id.bottomNavFragment in the activity's fragment manager; null until the
    // first onCreateView.
    public NavHostFragment bottomNavHost;
    // Assigned by the view binding during ButterKnife.bind, not by this class.
    @BindView(R.id.switchNotifications)
    Switch switchNotifications;
    // Cached layout; once non-null, later onCreateView calls return it without binding,
    // registering or looking anything up again.
    public View rootView;
    public SettingsFragmentPresenter presenter;

    public SettingsFragment() {
        // Required empty public constructor
    }

    @OnClick
    public void clearSearch() {
        // One listener serves both buttons; the int argument (1 here, 0 in logoutUser) is the only
        // difference from the logout dialog's listener.
        SettingsDialogListener listener = new SettingsDialogListener(presenter, 1);
        new AlertDialog.Builder(presenter.context).setMessage("Clear history?")
                .setPositiveButton("Yes", listener).setNegativeButton("No", listener).show();
    }

    @OnClick
    public void goToTvLogin() {
        // Null arguments and options give a plain navigation to this destination in the host's
        // graph.
        bottomNavHost.getNavController().navigate(R.id.tvLoginFragment, null, null);
    }

    @OnClick
    public void gotoHistoryPayment() {
        bottomNavHost.getNavController().navigate(R.id.paymentHistoryFragment, null, null);
    }

    @OnClick
    public void logoutUser() {
        SettingsDialogListener listener = new SettingsDialogListener(presenter, 0);
        new AlertDialog.Builder(presenter.context).setMessage("Are you sure you want to logout?")
                .setPositiveButton("Yes", listener).setNegativeButton("No", listener).show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            this.rootView = inflater.inflate(R.layout.fragment_settings, container, false);
            // Runs SettingsFragment_ViewBinding, which fills switchNotifications, so it has to
            // come before the switch is used below.
            ButterKnife.bind(this, rootView);
            // From here the presenter receives ON_DESTROY and drops its view reference.
            getLifecycle().addObserver(presenter);

            // Show the stored notification preference and listen for changes
            SettingsView settingsView = presenter.view;
            // Defaults to true, so with no stored value the switch starts checked.
            boolean notificationsEnabled = presenter.settingsStore.preferences.getBoolean("notification_enabled", true);
            ((SettingsFragment) settingsView).switchNotifications.setChecked(notificationsEnabled);
            // presenter.view holds the fragment given to the presenter's constructor, which is why
            // both casts hold.
            SettingsFragment fragment = (SettingsFragment) presenter.view;
            // Attached after setChecked, so the initial state is not reported to the forwarder.
            fragment.switchNotifications.setOnCheckedChangeListener(new CheckedChangeForwarder(fragment, 2));

            // Looked up in the activity's manager rather than this fragment's child manager; the
            // fragment at that id must be a NavHostFragment for the cast.
            bottomNavHost = (NavHostFragment) requireActivity().getSupportFragmentManager().findFragmentById(R.id.bottomNavFragment);
        }
        return rootView;
    }

    @OnClick
    public void changePassword() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        // ACTION_VIEW on an https URI opens whichever installed app handles web links.
        i.setData(Uri.parse("https://www.app.example/password/reset"));
        startActivity(i);
    }

    @OnClick
    public void goToLanguageScreen() {
        // Explicit intent for the language selection activity; requireContext throws if the
        // fragment is not attached.
        Intent i = new Intent(requireContext(), SelectLanguageActivity.class);
        startActivity(i);
    }

    @OnClick
    public void goToSubscription() {
        Intent intent = new Intent(getContext(), SubscriptionActivity.class);
        startActivity(intent);
    }

    @OnClick
    public void openAboutUs() {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://www.app.example/about"));
        startActivity(i);
    }

    @OnClick
    public void openEmailIntent() {
        Intent i = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto URI limits handlers to email apps and prefills the
        // recipient.
        i.setData(Uri.parse("mailto:support@app.example"));
        startActivity(i);
    }

    @OnClick
    public void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + requireActivity().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store screen off the back stack once left; NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + requireActivity().getPackageName())));
        }
    }

}
