package auth;

/** The login screen as its presenter holds it; callers cast it back to LoginActivity. */
public interface LoginView {
}
