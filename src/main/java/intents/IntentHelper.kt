package intents

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.component2.AppContainer
import share.EmailIntentBuilder

/** Intents the settings screen starts. */
object IntentHelper {

    /**
     * Opens the feedback channel of the build: an e-mail to the feedback address when one is
     * configured (with [subject] when given), otherwise the support page.
     */
    @JvmStatic
    fun openFeedbackUrl(activity: Activity, subject: String?) {
        val options = AppContainer.getInstance().appConfig().settingsOptions
        val email = options.prefFeedbackEmail
        if (!email.isNullOrEmpty()) {
            val builder = EmailIntentBuilder(activity)
            builder.intent.type = "message/rfc822"
            builder.intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
            if (subject != null) builder.intent.putExtra(Intent.EXTRA_SUBJECT, subject)
            builder.start()
        } else {
            val url = activity.getString(com.pacificmagazines.newidea.R.string.feedback_url)
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }
}
