/*
 * Builds the app's alert and progress dialogs and its system notifications. createAlertDialog
 * guards against finishing activities: it reports the call and returns an alert that never shows,
 * and the other alert factories all funnel into it with the default theme. buildNotification wraps
 * an optional link and deep-link item in a one-shot PendingIntent on the launch intent and puts
 * title and text in a big-text notification. showNotification posts that notification and
 * cancelNotification removes it, both under the same fixed id. On Android O and later channels
 * must exist before posting, so createNotificationChannels is expected to run first; its first
 * channel is the one showNotification uses.
 */
package app.auth2

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import com.google.android.gms.common.GoogleApiAvailability
import com.evsanor.pressreader.android.deeplinking.DeepLinkItem
import com.pacificmagazines.newidea.R
import app.component2.AppContainer
import logging.Log2
import navigation.ActivityTracker

class NotificationHelper {

    fun createAlertDialog(
        context: Context,
        themeResId: Int,
        title: String,
        message: String
    ): AlertDialog {
        var dialog: AlertDialog
        // A null activity does not count as finishing, so the alert is built normally in that
        // case; only a found activity that is finishing takes the reporting branch.
        val activity = ActivityTracker.getActivity(context)

        // Log an error if activity does not exist anymore
        if (activity != null && activity.isFinishing) {
            val thread = Thread.currentThread()
            val stackTraceBuilder = StringBuilder("")
            var stackTraceElements: Array<StackTraceElement>?
            try {
                // Reading the stack can throw; the failure is logged and the report then carries
                // an empty stack.
                stackTraceElements = thread.stackTrace
            } catch (e: Exception) {
                Log2.logError(e)
                stackTraceElements = null
            }
            stackTraceElements?.forEach {
                stackTraceBuilder.append(it.className + " Method " + it.methodName + " Line=" + it.lineNumber)
            }
            val errorMessage = "Trying to show alert withing closed activity. $title $message $context Stack: $stackTraceBuilder"
            val ex = RuntimeException(errorMessage)
            Log2.logError(ex)
            // The error goes to both the log and the crash reporter, but the caller still gets a
            // dialog back, so callers need no null check.
            AppContainer.get().crashReporter.report(ex)

            // Returned instead of a real alert so that a later show() call while the activity is
            // closing does nothing.
            dialog = ClosedActivityAlert(context)

        } else {

            // -1 is the value for no explicit theme; createDefaultAlertDialog and createDialog
            // pass it.
            val builder = if (themeResId != -1) AlertDialog.Builder(context, themeResId) else AlertDialog.Builder(context)

            builder.setTitle(title)
            builder.setMessage(message)
            // OK is the only button, and it just dismisses; no other listener is attached.
            builder.setPositiveButton(
                R.string.btn_ok
            ) { dialogInterface, _ -> dialogInterface.dismiss() }
            dialog = builder.create()
        }
        return dialog
    }

    fun createDefaultAlertDialog(context: Context, title: String, message: String): AlertDialog {
        return createAlertDialog(context, -1, title, message)
    }

    /** An alert in the default theme; a null title shows none, a null message an empty one. */
    fun createDialog(context: Context, title: String?, message: String?): AlertDialog {
        return createAlertDialog(context, -1, title ?: "", message ?: "")
    }

    /** The same alert as createDialog, under the name some callers use. */
    fun b(context: Context, title: String?, message: String?): AlertDialog = createDialog(context, title, message)

    // Do nothing because we can not show alerts when activity is closed.
    class ClosedActivityAlert(context: Context) : AlertDialog(context, 0) {

        // Overridden without calling super, so the dialog window is never added.
        override fun show() {
            // no-op
        }
    }

    fun showNotification(context: Context, title: String, text: String) {
        val buildNotification =
            buildNotification(context, null, null, title, text, "com.evsanor.pressreader.android.channel")
        val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The id is fixed, so each new call replaces the previous notification, and
        // cancelNotification removes it by the same id.
        systemService.notify(11044, buildNotification.build())
    }

    fun buildNotification(
        context: Context,
        uri: Uri?,
        deepLinkItem: DeepLinkItem?,
        title: String?,
        text: String,
        channelId: String
    ): NotificationCompat.Builder {
        // When navigation gives no launch intent, none of the flags or extras below are set.
        val launcherIntent: Intent? = AppContainer.get().navigation.getLaunchIntent()

        // CLEAR_TOP closes any activities above an existing instance of the launched one, and the
        // link travels as the intent data with ACTION_VIEW.
        launcherIntent?.let { intent ->
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            intent.data = uri
            intent.action = Intent.ACTION_VIEW
            val scheme = uri?.scheme
            val authority = uri?.authority
            // True only for an https link whose host is one of the two listed; an http link or any
            // other host still becomes the intent data but gets no branch extras.
            if (!(scheme == null || authority == null || scheme != "https" || authority != "links.example" && authority != "links-alternate.example")) {
                intent.putExtra("branch", uri)
                intent.putExtra("branch_force_new_session", true)
            }
            deepLinkItem?.let {
                intent.putExtra("openDeeplink", deepLinkItem)
            }
        }

        // PendingIntents that differ only in extras count as the same, so the request code is
        // derived from the link and deep-link hashes to keep notifications for different links
        // apart; with neither present it is 0.
        var hashCode = 0 + (uri?.hashCode() ?: 0)
        if (deepLinkItem != null) {
            hashCode += deepLinkItem.hashCode()
        }
        // FLAG_ONE_SHOT lets the intent fire once; FLAG_IMMUTABLE stops anyone who receives it
        // from filling in its fields.
        val activity = PendingIntent.getActivity(
            context, hashCode, launcherIntent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        )
        val applicationContext = context.applicationContext
        val notificationBuilder = NotificationCompat.Builder(applicationContext, channelId)
        // The big-text style shows the full text when expanded, while setContentText below
        // supplies the collapsed single line.
        val bigTextStyle = NotificationCompat.BigTextStyle(notificationBuilder)
        bigTextStyle.bigText(text)
        bigTextStyle.setBigContentTitle(title)
        val color = ResourcesCompat.getColor(context.resources, R.color.pressreader_main_green, null)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setSmallIcon(R.drawable.logo_statusbar)
        notificationBuilder.setColor(color)
        // Auto-cancel removes the notification once its content intent is tapped.
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setContentText(text)
        notificationBuilder.setStyle(bigTextStyle)
        notificationBuilder.setContentIntent(activity)
        return notificationBuilder
    }

    fun createProgressDialog(
        context: Context,
        message: CharSequence?,
        indeterminate: Boolean,
        onCancelListener: DialogInterface.OnCancelListener?
    ): ProgressDialog {
        var safeProgressDialog: ProgressDialog
        try {
            val progressDialog = SafeProgressDialog(
                ContextThemeWrapper(
                    context,
                    R.style.Theme_Pressreader_Info_Dialog_Alert
                )
            )
            progressDialog.setTitle("")
            progressDialog.setMessage(message)
            progressDialog.isIndeterminate = indeterminate
            progressDialog.setCancelable(true)
            progressDialog.setOnCancelListener(onCancelListener)
            // The dialog is shown here, so callers receive it already visible.
            progressDialog.show()
            safeProgressDialog = progressDialog
        } catch (throwable: Throwable) {
            Log2.logError(throwable)
            safeProgressDialog = SafeProgressDialog(context)
        }
        return safeProgressDialog
    }

    fun showProgressDialog(
        context: Context,
        message: CharSequence?,
        onCancelListener: DialogInterface.OnCancelListener?
    ): ProgressDialog {
        // Always indeterminate; createProgressDialog is the entry point for a determinate bar.
        return createProgressDialog(context, message, true, onCancelListener)
    }

    fun cancelNotification(context: Context) {
        val systemService = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        systemService.cancel(11044)
    }

    companion object {

        /**
         * Runs only on Android O and later, where channels exist; each channel is created only if
         * its id is not registered yet, so repeated calls add nothing and leave existing channels
         * as they are.
         */
        fun createNotificationChannels(context: Context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val systemService =
                    context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?
                if (systemService != null) {
                    val notificationChannel = systemService.getNotificationChannel("com.evsanor.pressreader.android.channel")
                    if (notificationChannel == null) {
                        // The general channel has default importance and lights, with the same
                        // color that buildNotification uses for the notification.
                        val channel = NotificationChannel(
                            "com.evsanor.pressreader.android.channel",
                            context.getString(R.string.general),
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                        channel.enableLights(true)
                        channel.lightColor = context.getColor(R.color.pressreader_main_green)
                        systemService.createNotificationChannel(channel)
                    }
                    // The listen and download channels use low importance, so their notifications
                    // make no sound.
                    if (systemService.getNotificationChannel("com.evsanor.pressreader.android.channel_radio") == null) {
                        systemService.createNotificationChannel(
                            NotificationChannel(
                                "com.evsanor.pressreader.android.channel_radio",
                                context.getString(R.string.btn_listen),
                                NotificationManager.IMPORTANCE_LOW
                            )
                        )
                    }
                    if (systemService.getNotificationChannel("com.evsanor.pressreader.android.channel_download") == null) {
                        systemService.createNotificationChannel(
                            NotificationChannel(
                                "com.evsanor.pressreader.android.channel_download",
                                context.getString(R.string.btn_downloading),
                                NotificationManager.IMPORTANCE_LOW
                            )
                        )
                    }
                    // Breaking news is the only high-importance channel, the level at which
                    // notifications may appear as heads-up.
                    if (systemService.getNotificationChannel("com.evsanor.pressreader.android.channel_breaking_news") == null) {
                        val breakingNewsChannel = NotificationChannel(
                            "com.evsanor.pressreader.android.channel_breaking_news",
                            context.getString(R.string.breaking_news),
                            NotificationManager.IMPORTANCE_HIGH
                        )
                        breakingNewsChannel.lightColor = context.getColor(R.color.pressreader_main_green)
                        systemService.createNotificationChannel(breakingNewsChannel)
                    }
                }
                // Runs even when the notification service came back null, naming the general
                // channel as the default for notifications that Play services posts.
                GoogleApiAvailability.getInstance().setDefaultNotificationChannelId(
                    context,
                    "com.evsanor.pressreader.android.channel"
                )
            }
        }
    }
}
