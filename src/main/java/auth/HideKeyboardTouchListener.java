package auth;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Set on every view of the login (kind 0) and register (kind 1) forms that is not a text input: a
 * touch there hides the soft keyboard. The touch itself goes on to the view.
 */
public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public final Activity activity;
    public final int kind;

    public HideKeyboardTouchListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View focused = activity.getCurrentFocus();
        if (focused != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        return false;
    }
}
