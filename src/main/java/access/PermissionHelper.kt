package access

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.core.app.ActivityCompat
import permissions.hasPermission
import permissions.markPermissionAsked

/** Asks for and checks the runtime permissions of the settings screen. */
class PermissionHelper(val context: Context) {

    fun isPermissionGranted(permission: String): Boolean = hasPermission(context, permission)

    /** Shows the system prompt for notifications (API 33 and later). */
    fun requestNotificationPermission(activity: Activity) {
        markPermissionAsked(activity, Manifest.permission.POST_NOTIFICATIONS)
        ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_NOTIFICATIONS)
    }

    companion object {
        const val REQUEST_NOTIFICATIONS = 1301
    }
}
