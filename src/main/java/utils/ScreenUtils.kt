package utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment

/** Tablets are devices whose smallest width is at least 600dp. */
fun Fragment.isTablet(): Boolean = resources.configuration.smallestScreenWidthDp >= 600

/** Opens the system page of this app's settings (permissions, notifications). */
fun openAppSettings(activity: Activity) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    activity.startActivity(intent)
}
