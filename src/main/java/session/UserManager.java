package session;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.view.model.UserInfo;

import app.api.AccountRequests;
import app.auth2.ServiceManager;

/**
 * Keeps the user of a service: refreshes the signed-in user's profile from the server and hands out
 * the user. update and refresh block, so they run off the main thread.
 */
public final class UserManager {
    private final ServiceManager serviceManager;

    public UserManager(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /** The service whose user was last updated (the current service until then). */
    private volatile Service service;

    /**
     * Makes the service's user the one handed out; for a signed-in (non-anonymous) user the
     * profile is read again from the server. A failed read is logged and the profile read before
     * is kept.
     */
    public void update(Service service, boolean signedIn) {
        if (service == null) {
            return;
        }
        this.service = service;
        if (signedIn && !service.anonymous) {
            readProfile(service);
        }
    }

    /** Reads the profile of the user's service again (see update). */
    public void refresh() {
        Service current = service != null ? service : serviceManager.getCurrentService();
        if (current != null && !current.anonymous) {
            readProfile(current);
        }
    }

    private static void readProfile(Service service) {
        try {
            UserInfo info = AccountRequests.getProfile(service).blockingGet();
            if (info != null) {
                service.userInfo = info;
            }
        } catch (RuntimeException e) {
            ju.a_2.a(e);
        }
    }

    /** The user of the last updated service, else of the current one (null before a profile was read). */
    public UserInfo getCurrent() {
        Service current = service != null ? service : serviceManager.getCurrentService();
        return current != null ? current.userInfo : null;
    }
}
