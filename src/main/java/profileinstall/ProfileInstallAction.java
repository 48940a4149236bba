package profileinstall;

import android.content.Context;

import androidx.profileinstaller.ProfileInstaller;

/** The delayed start-up action of kind 0: writes the app's ART profile through ProfileInstaller. */
public final class ProfileInstallAction implements Runnable {
    public final Context context;
    public final int kind;

    public ProfileInstallAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            ProfileInstaller.writeProfile(context);
        }
    }
}
