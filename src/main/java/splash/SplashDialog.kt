package splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import fragments.BaseFragment

/**
 * The splash of builds that ship their own splash layout ("fragment_splash_<name>" found by name,
 * or the "layoutId" argument). It has no buttons; it goes when the start flow closes the splash.
 */
class SplashDialog : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        var layoutId = args.getInt("layoutId", 0)
        if (layoutId == 0) {
            layoutId = context.resources.getIdentifier("fragment_splash_arkansas", "layout", context.packageName)
        }
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false)
        }
        return FrameLayout(context).apply {
            addView(ProgressBar(context), FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
            isClickable = true
        }
    }
}
