package session;

import com.evsanor.pressreader.android.core.Service;

import app.auth2.ServiceManager;

/**
 * The user signed in to the current service: the user id and name. isUpdating is true while the
 * user's profile is being refreshed; a failed refresh clears it.
 */
public final class UserSession {
    public static volatile boolean isUpdating;
    private static final Sessions sessions = new Sessions();

    public final String userId;
    public final String user;
    /** Idle time (ms) after which a reading session ends; null when the service sets none. */
    public Integer idleTimeout;

    public UserSession(String userId, String user) {
        this.userId = userId;
        this.user = user;
    }

    /** The user id (search filters the user's own items by it). */
    public String getId() {
        return userId;
    }

    public static Sessions getInstance() {
        return sessions;
    }

    /** A subject holding the current session; empty when nobody is signed in. */
    public static zo.a_2<UserSession> current() {
        zo.a_2<UserSession> subject = new zo.a_2<>();
        UserSession session = sessions.getCurrent();
        if (session != null) {
            subject.c(session);
        }
        return subject;
    }

    /** Reads the session from the current service each time. */
    public static final class Sessions {
        /** Null when there is no current service or it is not signed in. */
        public UserSession getCurrent() {
            ServiceManager manager = ServiceManager.instance;
            Service service = manager != null ? manager.getCurrent() : null;
            if (service == null || service.anonymous || service.userName == null) {
                return null;
            }
            return new UserSession(String.valueOf(service.userId), service.userName);
        }
    }
}
