/*
 * Shows a dialog asking the user to allow notification posting, with an allow button and a close
 * button. Allow starts the POST_NOTIFICATIONS permission request, and its result, whatever it is,
 * closes the dialog. Close dismisses the dialog directly. Once the view is created, a stored flag
 * marks the request as already offered.
 */
package app.account3

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.component2.AppContainer as AppServices
import app.di.AccountsComponent
import app.di.AccountsComponentImpl
import handlers.LayoutBuilder
import app.notifications.PushNotificationsManager
import app.ui.BaseDialogFragment
import util.Density
import com.pacificmagazines.newidea.R
import java.util.Objects

class PushNotificationsFragment : BaseDialogFragment() {
    private lateinit var notificationManager: PushNotificationsManager

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws NullPointerException with this message if the component returns null.
        notificationManager = Objects.requireNonNull(
            (AccountsComponent.holder.get() as AccountsComponentImpl).coreComponent.pushNotificationsManager(),
            "Cannot return null from a non-@Nullable component method"
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val layoutBuilder = LayoutBuilder(context)
        layoutBuilder.addImage(R.drawable.background_push_notifications_request, 0)
        layoutBuilder.addTitle(R.string.push_notifications_request_title, (Density.scale * 16).toInt(), 0, 0f, null, 0, 0, 0)
        layoutBuilder.addDescription(
            R.string.push_notifications_request_description, (Density.scale * 16).toInt(), 0, 0, 0, 0, 0, 0, 0f, 0
        )
        // The answer comes back in onRequestPermissionsResult below. The id is generated at
        // runtime because nothing here looks the button up.
        layoutBuilder.addButton(
            R.string.push_notifications_request_allow, (Density.scale * 16).toInt(), 0,
            View.OnClickListener { requestPermissions(arrayOf(Manifest.permission.POST_NOTIFICATIONS), 0) },
            ViewCompat.generateViewId()
        )
        layoutBuilder.addCloseButton(View.OnClickListener { dismiss() }, ViewCompat.generateViewId())
        val layout = layoutBuilder.layout
        layout.background = ContextCompat.getDrawable(layout.context, R.drawable.banner_bg)
        layout.setGravity(16)
        return layout
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Dismisses whether the permission was granted or denied, without reading grantResults or
        // the request code.
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag is cleared as soon as the view exists, before the user answers, so closing the
        // dialog without a choice also counts as offered. apply writes it in the background.
        super.onViewCreated(view, savedInstanceState)
        // The request is offered only once
        AppServices.getInstance().userSettings().preferences.edit().putBoolean("show_notifications_request", false).apply()
    }

    companion object {
        /** The companion under the name the click handlers read. */
        @JvmField
        val companion: Companion = this
    }
}
