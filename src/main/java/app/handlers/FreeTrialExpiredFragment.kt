/*
 * Shows a free-trial screen in one of two modes, chosen by the IS_FREE_TRIAL_EXPIRED argument. In
 * the expired mode the primary button offers to subscribe, a secondary button is added, and the
 * trial flow is shown on attach. Otherwise the button reads continue, there is no secondary
 * button, the flow is hidden, and the title and caption switch to complimentary-access text.
 * Button clicks go to the optional listener and are dropped when it is null. Back always finishes
 * with RESULT_ALREADY_REGISTERED.
 */
package app.handlers

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.component2.AppContainer
import fragments.BaseFragment
import com.pacificmagazines.newidea.R
import handlers.LayoutBuilder
import util.Density

class FreeTrialExpiredFragment(
  bundle: Bundle?
) : BaseFragment(bundle) {

  interface Listener {
    fun onPrimaryClick()

    fun onSecondaryClick()

    fun onClose()
  }

  /**
   * The flag is read from the args on every access. A missing key counts as expired, so a fragment
   * created without the flag shows the expired layout.
   */
  private val isFreeTrialExpired: Boolean
  get() {
    return this.args.getBoolean(
        "IS_FREE_TRIAL_EXPIRED",
        true
    )
  }

  var listener: Listener? = null

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // The trial flow is shown or hidden each time the fragment attaches, before any view exists.
    // With no activity, neither call is made.
    if (isFreeTrialExpired) {
        activity?.let {
            AppContainer.current().freeTrialFlow.show(it)
        }
    } else {
        activity?.let {
            AppContainer.current().freeTrialFlow.hide(it)
        }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val context = requireContext()
    val builder = LayoutBuilder(context)
    val readyToContinue =
      if (isFreeTrialExpired) R.string.pressreader_7day_trial_2018_list_subscribe
      else R.string.onboarding_continue

    builder.apply {
      // Every spacing is given in dp and converted to pixels by the display density. For example,
      // 20 dp at density 2.0 becomes 40 px, and toInt drops any fraction.
      addImage(R.drawable.free_trial_present, top = (20 * Density.density).toInt())
      addTitle(R.string.free_trial_expired_title, topSpacing = (12 * Density.density).toInt(), id = R.id.free_trial_title)
      addCaption(
        R.string.free_trial_expired_caption,
        alignCenterHorizontal = false,
        topSpacing = (24 * Density.density).toInt(),
        minWidth = (50 * Density.density).toInt(),
        maxWidth = (50 * Density.density).toInt(),
        id = R.id.free_trial_caption
      )

      addPrimaryButton(readyToContinue, topSpacing = (2 * Density.density).toInt(), clickListener = {
        listener?.onPrimaryClick()
      }, id = R.id.btn_yes)


      if (isFreeTrialExpired) {
        addSecondaryButton(clickListener = {
            listener?.onSecondaryClick()
        }, id = R.id.btn_no)
      }
    }

    return builder.layout.apply {
      gravity = Gravity.CENTER_VERTICAL
      background = ColorDrawable(
          ContextCompat.getColor(
            context,
            R.color.fragment_bg
          ))

      // The builder always sets the expired title and caption, and here they are replaced through
      // the ids given to addTitle and addCaption. Both strings are formatted with
      // DAYS_LEFT_ON_FREE_TRIAL, which reads as 0 when absent.
      if (!isFreeTrialExpired) {
        findViewById<TextView>(R.id.free_trial_title).text =
          context.resources.getString(
            R.string.free_trial_complimentary_access_title,
            args.getLong("DAYS_LEFT_ON_FREE_TRIAL", 0L)
          )

        findViewById<TextView>(R.id.free_trial_caption).text =
          context.resources.getString(
            R.string.free_trial_complimentary_access_caption,
            args.getLong("DAYS_LEFT_ON_FREE_TRIAL", 0L)
          )
      }

      layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
      )
    }
  }

  /**
   * Back is always consumed, and the result sent to the target is RESULT_ALREADY_REGISTERED.
   */
  override fun handleBack(): Boolean {
    finishWithTargetController(RESULT_ALREADY_REGISTERED)
    return true
  }

  companion object {
    const val RESULT_ALREADY_REGISTERED = 0
  }
}
