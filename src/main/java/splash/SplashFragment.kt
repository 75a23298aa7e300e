package splash

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.component2.AppContainer
import com.pacificmagazines.newidea.R
import fragments.BaseFragment
import handlers.LayoutBuilder
import util.Density

/**
 * The splash shown on the dialog router while the app starts: the app name, a progress bar, and
 * the buttons that go on (primary), sign in (when the build shows sign-in on the splash) or skip.
 */
class SplashFragment : BaseFragment() {

    interface SplashListener {
        fun onPrimaryClick()

        fun onSecondaryClick()

        fun onLoginRequested()

        /** The splash was dismissed (back / outside) without a choice. */
        fun onCancelled()
    }

    @JvmField
    var listener: SplashListener? = null

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val builder = LayoutBuilder(requireContext())
        val spacing = (16 * Density.density).toInt()
        builder.apply {
            addTitle(R.string.app_name, topSpacing = spacing)
            layout.addView(ProgressBar(requireContext()))
            addPrimaryButton(R.string.onboarding_continue, topSpacing = spacing, clickListener = {
                listener?.onPrimaryClick()
            }, id = R.id.btn_yes)
            if (AppContainer.getInstance()?.appConfig?.oemBuildParams?.showSplashLogin == true) {
                addButton(R.string.sing_in, clickListener = { listener?.onLoginRequested() }, id = R.id.splash_sign_in)
            }
            addSecondaryButton(clickListener = { listener?.onSecondaryClick() }, id = R.id.btn_no)
        }
        return builder.layout.apply {
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
            isClickable = true
        }
    }
}
