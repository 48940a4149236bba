/*
 * Forwards a debounced click on the register button to RegisterActivity.registerUser.
 * DebouncingOnClickListener calls doClick only after filtering out repeated rapid clicks.
 */
package in.bradero.istream.ui.register;

public final class RegisterClickListener extends butterknife.internal.DebouncingOnClickListener {
    public final RegisterActivity activity;

    @Override
    public final void doClick(android.view.View v) {
        this.activity.registerUser();
    }

    public RegisterClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }
}
