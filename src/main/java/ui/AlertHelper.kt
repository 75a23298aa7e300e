package ui

import android.app.AlertDialog
import android.content.Context
import app.dispatch2.DismissClickListener

/** Plain message alerts whose only button closes them. */
class AlertHelper {
    companion object {
        /** Shows [message] under [title] with an OK button that only closes the alert. */
        @JvmStatic
        fun show(context: Context, title: String?, message: String): AlertDialog =
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, DismissClickListener.dismissAction6)
                .show()
    }
}
