package subscription;

import com.evsanor.pressreader.android.core.Service;

/** Whether a reader's service gives the paid features (sharing, saving pages to collections). */
public final class SubscriptionHelper {
    private SubscriptionHelper() {
    }

    public static boolean isSubscribed(Service service) {
        return service != null && service.isSubscribed();
    }
}
