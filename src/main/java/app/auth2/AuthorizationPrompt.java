package app.auth2;

/** Asks the user to sign in before buying a product. */
public final class AuthorizationPrompt {
    private AuthorizationPrompt() {
    }

    /** Opens the sign-in for the product with the given code. */
    public interface Listener {
        void showAuthorization(String productCode);
    }
}
