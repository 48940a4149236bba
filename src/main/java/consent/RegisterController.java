package consent;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The consent dialog shown before a login or a registration: it shows the paragraphs in messages,
 * and hands Confirm or Cancel to its listener. Nothing is sent before Confirm.
 */
public class RegisterController {

    public interface RegisterDialogListener {
        void onCancel();

        void onConfirm();
    }

    public final Activity activity;
    public final List<String> messages = new ArrayList<>();
    public RegisterDialogListener listener;

    public RegisterController(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle("Your consent")
                .setMessage(TextUtils.join("\n\n", messages))
                .setCancelable(false)
                .setPositiveButton("Confirm", (dialog, which) -> listener.onConfirm())
                .setNegativeButton("Cancel", (dialog, which) -> listener.onCancel())
                .show();
    }
}
