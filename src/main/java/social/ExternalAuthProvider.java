package social;

import android.app.Activity;

import com.evsanor.pressreader.android.core.Service;

/**
 * An outside system a reader signs in or signs up with (the popup page's externalAuthentication
 * command names it by id). The sign-in runs as a task the caller can dispose; the callback gets the
 * system's answer for the service, or the error.
 */
public abstract class ExternalAuthProvider {

    /** The answer of a sign-in or sign-up. */
    public interface Callback {
        void onError(String error);

        /** The system's response; alreadyHasAccount when the reader had an account with the service. */
        void onSuccess(String response, boolean alreadyHasAccount);
    }

    private final String id;

    protected ExternalAuthProvider(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    /** Signs the reader in to the service through the system; null when nothing runs in the background. */
    public abstract eo.b_2 signIn(Activity activity, Service service, Callback callback);

    /**
     * Signs the reader up with the service through the system; newsletter asks for the service's
     * mails, and extras carries what the page passed along (may be null).
     */
    public abstract eo.b_2 signUp(Activity activity, Service service, boolean newsletter, android.os.Bundle extras, Callback callback);
}
