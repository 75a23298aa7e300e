package notifications;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Decides whether the hub asks for the notification permission (Android 13 and later): only while
 * it is not granted and only until the request was offered once.
 */
public final class ShowRequestNotificationPermissionUseCase {
    private static final String PREF_SHOW = "show_notifications_request";
    public final Context context;
    public final SharedPreferences preferences;

    public ShowRequestNotificationPermissionUseCase(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /** True when the request should be shown now. */
    public boolean invoke() {
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        if (context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        // the request (PushNotificationsFragment) records it was offered under show_notifications_request
        return preferences.getBoolean(PREF_SHOW, true);
    }
}
