package accounts;

import com.evsanor.pressreader.android.core.Service;

/** Account checks for features that need a signed-in user (commenting, collections). */
public final class AccountUtils {
    private AccountUtils() {
    }

    /** A registered, non-anonymous user account that is not blocked. */
    public static boolean isLoggedIn(Service service) {
        return service != null && service.isRegisteredUser() && !service.isAnonymous() && !service.blocked;
    }
}
