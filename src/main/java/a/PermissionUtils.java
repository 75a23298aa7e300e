package a;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/** Runtime permission checks and requests. */
public final class PermissionUtils {
    /** Request code of the permission requests made here (the activity gets the answer). */
    public static final int REQUEST_CODE = 4010;

    private PermissionUtils() {
    }

    public static boolean hasPermission(Context context, String permission) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the user should be told why the permission is needed before asking again. */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        return Build.VERSION.SDK_INT >= 23 && activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Asks for the permission; true when the request was made (the answer comes later). */
    public static boolean requestPermission(Activity activity, String permission) {
        if (Build.VERSION.SDK_INT < 23 || activity.isFinishing()) {
            return false;
        }
        activity.requestPermissions(new String[]{permission}, REQUEST_CODE);
        return true;
    }
}
