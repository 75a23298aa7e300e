package permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/** Whether the app holds a runtime permission now. */
fun hasPermission(context: Context, permission: String): Boolean =
    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

private const val ASKED_PREFS = "permissions_asked"

/** Remembers that the app asked for the permission, so a later refusal can be told from "never asked". */
fun markPermissionAsked(context: Context, permission: String) {
    context.getSharedPreferences(ASKED_PREFS, Context.MODE_PRIVATE).edit().putBoolean(permission, true).apply()
}

/**
 * True when the system no longer shows the prompt: the permission is not held, it was asked for
 * before, and the system gives no rationale any more (the user chose "don't ask again").
 */
fun isPermissionPermanentlyDenied(activity: Activity, permission: String): Boolean {
    if (hasPermission(activity, permission)) return false
    val asked = activity.getSharedPreferences(ASKED_PREFS, Context.MODE_PRIVATE).getBoolean(permission, false)
    return asked && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
}

/** The same check for Java and older Kotlin callers. */
object PermissionUtils {
    @JvmStatic
    fun hasPermission(context: Context, permission: String): Boolean = permissions.hasPermission(context, permission)
}
