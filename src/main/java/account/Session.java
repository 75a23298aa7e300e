package account;

import com.evsanor.pressreader.android.core.Service;

import services.ServiceHolder;

/** The reader's session: the service (account) requests are made with now. */
public final class Session {
    private Session() {
    }

    /** The current service, or null before any is set up. */
    public static Service get() {
        return ServiceHolder.get();
    }
}
