package splash

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.handlers.FreeTrialExpiredFragment
import com.pacificmagazines.newidea.R
import fragments.BaseFragment
import handlers.LayoutBuilder
import util.Density

/**
 * The first screen of free-trial builds: it offers the trial (primary: go on, e.g. sign up for
 * it), another choice (secondary) and close. What each does is up to the listener (Main).
 */
class FreeTrialDialog : BaseFragment() {

    var listener: FreeTrialExpiredFragment.Listener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val builder = LayoutBuilder(requireContext())
        builder.apply {
            addCloseButton({ listener?.onClose() }, R.id.dialog_close)
            addImage(R.drawable.free_trial_present, top = (20 * Density.density).toInt())
            addTitle(R.string.free_trial_offer_title, topSpacing = (12 * Density.density).toInt())
            addCaption(R.string.free_trial_offer_caption, topSpacing = (24 * Density.density).toInt())
            addPrimaryButton(R.string.onboarding_continue, topSpacing = (2 * Density.density).toInt(), clickListener = {
                listener?.onPrimaryClick()
            }, id = R.id.btn_yes)
            addSecondaryButton(clickListener = { listener?.onSecondaryClick() }, id = R.id.btn_no)
        }
        return builder.layout.apply {
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            isClickable = true
        }
    }

    /** Back closes the offer, as the close button does. */
    override fun handleBack(): Boolean {
        listener?.onClose()
        return true
    }
}
