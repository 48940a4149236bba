/*
 * Connects a SettingsFragment to its inflated layout when ButterKnife.bind runs: assigns
 * switchNotifications and gives each clickable view a listener that forwards to the matching
 * fragment method. Every lookup uses findRequiredView, which throws when the layout lacks the id,
 * naming the field or method from the description string.
 */
package in.bradero.istream.ui.settings;

import android.view.View;
import android.widget.Switch;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import in.bradero.istream.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    target.switchNotifications = Utils.castView(Utils.findRequiredView(source, R.id.switchNotifications, "field 'switchNotifications'"), R.id.switchNotifications, "field 'switchNotifications'", Switch.class);
    // A single local is reused for each clickable view, since only its listener is kept.
    View view;
    view = Utils.findRequiredView(source, R.id.textClearSearch, "method 'clearSearch'");
    view.setOnClickListener(new ClearSearchListener(target));
    view = Utils.findRequiredView(source, R.id.textLogout, "method 'logoutUser'");
    view.setOnClickListener(new LogoutListener(target));
    view = Utils.findRequiredView(source, R.id.cardView, "method 'goToSubscription'");
    view.setOnClickListener(new GoToSubscriptionListener(target));
    view = Utils.findRequiredView(source, R.id.textRateUs, "method 'openPlayStore'");
    view.setOnClickListener(new OpenPlayStoreListener(target));
    view = Utils.findRequiredView(source, R.id.textAboutUs, "method 'openAboutUs'");
    view.setOnClickListener(new OpenAboutUsListener(target));
    view = Utils.findRequiredView(source, R.id.textChangePassword, "method 'changePassword'");
    view.setOnClickListener(new ChangePasswordListener(target));
    view = Utils.findRequiredView(source, R.id.payment_history, "method 'gotoHistoryPayment'");
    view.setOnClickListener(new GotoHistoryPaymentListener(target));
    view = Utils.findRequiredView(source, R.id.text_tv_login, "method 'goToTvLogin'");
    view.setOnClickListener(new GoToTvLoginListener(target));
    view = Utils.findRequiredView(source, R.id.text_support, "method 'openEmailIntent'");
    view.setOnClickListener(new OpenEmailListener(target));
    view = Utils.findRequiredView(source, R.id.language, "method 'goToLanguageScreen'");
    view.setOnClickListener(new GoToLanguageListener(target));
  }

  /**
   * Empty, so the switch field and click listeners stay in place after unbind.
   */
  @Override
  public void unbind() {}
}
