package tracking;

import android.content.Context;

import com.evsanor.pressreader.android.core.Service;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.auth2.ServiceManager;

/** Keeps the analytics user id equal to the user of the active service (none when signed out). */
public final class UserIdTracker {
    public final Context context;
    public final ServiceManager serviceManager;

    public UserIdTracker(Context context, ServiceManager serviceManager) {
        this.context = context;
        this.serviceManager = serviceManager;
    }

    public void updateUserId() {
        Service service = serviceManager.activeService();
        String userId = service != null && service.userId > 0 ? String.valueOf(service.userId) : null;
        FirebaseAnalytics.getInstance(context).setUserId(userId);
    }
}
