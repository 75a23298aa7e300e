package common;

import com.evsanor.pressreader.android.core.Service;

/** A sign-in with a service; the listener hears whether it succeeded and with which service. */
public final class LoginHandler {

    public interface Listener {
        void onLoginCompleted(boolean success, Service service);
    }

    private final Listener listener;

    public LoginHandler(Listener listener) {
        this.listener = listener;
    }

    public void onSuccess(Service service) {
        listener.onLoginCompleted(true, service);
    }

    public void onFailure(Service service) {
        listener.onLoginCompleted(false, service);
    }
}
