package app.auth2;

import com.evsanor.pressreader.android.core.Service;

import services.ServiceHolder;

/** The reader's account on the current service. */
public final class UserAccount {
    private UserAccount() {
    }

    /** Signed in: the current service holds a registered user, not only a device account. */
    public static boolean isSignedIn() {
        Service service = ServiceHolder.getCurrent();
        return service != null && service.type == Service.Type.RegisteredUser;
    }
}
