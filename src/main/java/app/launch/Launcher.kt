package app.launch

import android.content.Context
import android.content.Intent

/** Starts the app's main screen at a destination, on top of a fresh task stack. */
class Launcher private constructor() {

    sealed class Destination(val key: String) {
        object Home : Destination("home")
    }

    companion object {
        const val EXTRA_DESTINATION = "launcher_destination"

        fun open(context: Context, destination: Destination) {
            val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.putExtra(EXTRA_DESTINATION, destination.key)
            context.startActivity(intent)
        }
    }
}
