package social;

/** Sign-in with a social network account. */
public final class SocialSignIn {
    private SocialSignIn() {
    }

    /** Hears the outcome of a social sign-in. */
    public interface Callback {
        void onError(String message);
    }
}
