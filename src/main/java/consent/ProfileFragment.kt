package consent

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.component2.AppContainer
import com.pacificmagazines.newidea.R
import fragments.BaseFragment
import handlers.LayoutBuilder
import util.Density

/**
 * The consent step of the start flow. Until the user accepted the data consent (GdprAccepted) it
 * asks for it; afterwards it offers to set up the profile: go on (result OK to the activity) or
 * skip it (result cancelled); back leaves for home.
 */
class ProfileFragment : BaseFragment() {

    interface ProfileListener {
        fun onGdprAccepted()

        fun onDismissedToHome()

        fun onClose()
    }

    var listener: ProfileListener? = null

    private val consentGiven: Boolean
        get() = AppContainer.getInstance()?.userSettings?.isConsentGiven() == true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val spacing = (16 * Density.density).toInt()
        val builder = LayoutBuilder(requireContext())
        builder.apply {
            addCloseButton({ listener?.onClose() }, R.id.dialog_close)
            if (!consentGiven) {
                addTitle(R.string.consent_title, topSpacing = spacing)
                addDescription(R.string.consent_text, topSpacing = spacing, paddingStart = spacing, paddingEnd = spacing)
                addPrimaryButton(R.string.consent_accept, topSpacing = spacing, clickListener = {
                    listener?.onGdprAccepted()
                }, id = R.id.btn_yes)
            } else {
                addTitle(R.string.profile_title, topSpacing = spacing)
                addDescription(R.string.profile_text, topSpacing = spacing, paddingStart = spacing, paddingEnd = spacing)
                addPrimaryButton(R.string.onboarding_continue, topSpacing = spacing, clickListener = {
                    finishWithTargetController(Activity.RESULT_OK)
                }, id = R.id.btn_yes)
                // skipping the profile step ends the onboarding as cancelled (Main sends its status)
                addSecondaryButton(clickListener = { finishWithTargetController(Activity.RESULT_CANCELED) }, id = R.id.btn_no)
            }
        }
        return builder.layout.apply {
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            isClickable = true
        }
    }

    /** Back leaves the flow for home. */
    override fun handleBack(): Boolean {
        listener?.onDismissedToHome()
        return true
    }
}
