package in.bradero.istream.ui.settings;

import android.widget.CompoundButton;

/**
 * Checked-change listener that forwards to the handler chosen by {@code kind}. Kind 2 is the settings
 * screen's notifications switch: it stores the new state as notification_enabled, which the
 * messaging service reads before showing a message.
 */
public final class CheckedChangeForwarder implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public CheckedChangeForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.kind == 2) {
            ((SettingsFragment) this.target).presenter.settingsStore.preferences.edit()
                    .putBoolean("notification_enabled", isChecked).apply();
        }
    }
}
