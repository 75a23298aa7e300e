package social;

/** Sign-in through a social network: the server answers with the user's auth key. */
public final class SocialLogin {
    private SocialLogin() {
    }

    /** Told how a social sign-in ended. */
    public interface Callback {
        /** Signed in; isUserNew tells whether the account was just made. */
        void onAuthorized(String authKey, boolean isUserNew);

        /** Not signed in; error is null when the server gave no key. */
        void onFailed(Throwable error);
    }
}
