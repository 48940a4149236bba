package in.bradero.istream.ui.register;

/**
 * Holds the activity so that a button tap can reach registerUser.
 */
public final class RegisterClickListener extends p4.b_2 {
    public final RegisterActivity activity;

    @Override
    public final void a() {
        this.activity.registerUser();
    }

    public RegisterClickListener(RegisterActivity registerActivity) {
        this.activity = registerActivity;
    }
}
