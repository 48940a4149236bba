package com.google.android.material.chip;

import android.widget.CompoundButton;

import in.bradero.istream.ui.settings.SettingsFragment;

/**
 * Checked-change listener that forwards to the handler chosen by {@code c}. Kind 2 is the settings
 * screen's notifications switch: it stores the new state as notification_enabled, which the
 * messaging service reads before showing a message.
 */
public final class a_2 implements CompoundButton.OnCheckedChangeListener {
    public final Object d;
    public final int c;

    public a_2(Object target, int kind) {
        this.c = kind;
        this.d = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.c == 2) {
            ((SettingsFragment) this.d).presenter.settingsStore.preferences.edit()
                    .putBoolean("notification_enabled", isChecked).apply();
        }
    }
}
