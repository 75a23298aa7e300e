package providers;

import android.app.Activity;

import com.evsanor.pressreader.android.core.Service;

import auth.AuthFlow;

/**
 * An outside account provider (e.g. a library account) that can authorize a service of the app.
 * AccountManager.getProvider hands these out by id.
 */
public interface AuthProvider {
    String getId();

    /**
     * Starts the provider's sign-in for the service; silent asks for no user input where the
     * provider allows it, externalId names the account at the provider. The returned task is
     * disposed with the caller (null when nothing runs in the background).
     */
    eo.b_2 authorize(Activity activity, Service service, boolean silent, String externalId, AuthFlow.Listener listener);
}
