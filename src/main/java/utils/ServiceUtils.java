package utils;

import com.evsanor.pressreader.android.core.Service;

/** Checks on a service (a user's account with a content provider). */
public final class ServiceUtils {
    private ServiceUtils() {
    }

    /** True when the service exists and its account holds a subscription. */
    public static boolean isSubscribed(Service service) {
        return service != null && service.isSubscribed();
    }
}
