package auth;

/** A sign-in with an outside account provider, as seen by the screen that started it. */
public interface AuthFlow {

    /** The outcome of the sign-in: the provider's answer, its error text, or a cancel. */
    interface Listener {
        void onError(String message);

        void onSuccess(String response, boolean alreadyHasAccount);

        void onCancel();
    }
}
