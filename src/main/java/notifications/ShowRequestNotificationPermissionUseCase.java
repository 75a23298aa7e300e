package notifications;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Decides whether the hub asks for the notification permission (Android 13 and later): only while
 * it is not granted and only once per install.
 */
public final class ShowRequestNotificationPermissionUseCase {
    private static final String PREF_ASKED = "notification_permission_asked";
    public final Context context;
    public final SharedPreferences preferences;

    public ShowRequestNotificationPermissionUseCase(Context context, SharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /** True when the request should be shown now; it is then recorded as asked. */
    public boolean invoke() {
        if (Build.VERSION.SDK_INT < 33) {
            return false;
        }
        if (context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if (preferences.getBoolean(PREF_ASKED, false)) {
            return false;
        }
        preferences.edit().putBoolean(PREF_ASKED, true).apply();
        return true;
    }
}
