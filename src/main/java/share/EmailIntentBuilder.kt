package share

import android.content.Context
import android.content.Intent

/** An e-mail to write: callers fill [intent] (recipients, type), then [start] offers the mail apps. */
class EmailIntentBuilder(private val context: Context) {
    val intent: Intent = Intent(Intent.ACTION_SEND)

    fun start() {
        val chooser = Intent.createChooser(intent, null)
        if (context !is android.app.Activity) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(chooser)
    }
}
