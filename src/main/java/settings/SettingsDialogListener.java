package settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import in.bradero.istream.ui.login.LoginActivity;
import in.bradero.istream.ui.settings.SettingsFragmentPresenter;

/**
 * Answers the settings screen's two Yes/No prompts. Kind 0 is logout: Yes forgets the stored user
 * and returns to LoginActivity. Kind 1 is clear history: Yes forgets the stored searches. No only
 * closes the dialog.
 */
public final class SettingsDialogListener implements DialogInterface.OnClickListener {
    public final SettingsFragmentPresenter presenter;
    public final int kind;

    public SettingsDialogListener(SettingsFragmentPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != DialogInterface.BUTTON_POSITIVE) {
            dialog.dismiss();
            return;
        }
        SharedPreferences preferences = presenter.settingsStore.preferences;
        if (kind == 1) {
            preferences.edit().remove("search_history").apply();
            return;
        }
        preferences.edit().remove("user_id_v3").remove("user_name").remove("login_provider").apply();
        // A new task, so back from the login screen does not return into the signed-out app.
        Intent intent = new Intent(presenter.context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        presenter.context.startActivity(intent);
    }
}
