/*
 * One click listener serves three kinds of control, chosen by type. Type 1 toggles a VideoView in
 * and out of full screen with a 350 ms animation whose frames go to FullScreenUpdateListener. Type
 * 0 moves a CalendarView's selection to the clicked day cell and reports its date, and any other
 * value calls into a b_2. Each branch first casts target to its expected type, which throws if
 * type and target do not match.
 */
package handlers

import android.animation.ValueAnimator
import android.text.format.DateUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import com.evsanor.pressreader.android.view.CalendarView
import com.evsanor.pressreader.android.view.VideoView
import com.pacificmagazines.newidea.R
import com.twitter.sdk.android.tweetui.b_2
import util.Density
import java.util.Date

// Shared click listener; [type] picks whether [target] is a video view, a calendar or a tweet UI control.
internal class ClickHandler(private val target: Any?, private val type: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            1 -> {
                target as VideoView
                // A forced full-screen video never animates; the click only fires the cancel
                // listener, and only when cancelling is enabled.
                if (target.mForceFullScreen) {
                    if (target.cancelEnabled) {
                        target.mOnCancelListener.onCancel()
                    }
                    return
                }
                val layoutParams = target.layoutParams as ViewGroup.MarginLayoutParams
                // A single 350 ms accelerating run from 0 to 1; FullScreenUpdateListener gets each
                // frame along with the margins and the screen size read here.
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.setDuration(350L)
                animator.setInterpolator(AccelerateInterpolator())
                animator.setRepeatCount(0)
                val screen = Density.screenSize(target.getContext())
                // When the video is entering full screen, it is made fully opaque before the
                // animation starts.
                if (!target.mFullScreen) {
                    target.mVideoView.setAlpha(1f)
                    target.mViewParams
                }
                animator.addUpdateListener(
                    FullScreenUpdateListener(
                        animator,
                        layoutParams,
                        target,
                        screen
                    )
                )
                target.mFullScreenButton.setImageResource(R.drawable.am_fullscreen)
                animator.start()
                // With hideVideoOnFull set, the video turns transparent as soon as the animation
                // starts, in either direction.
                if (target.hideVideoOnFull) {
                    target.mVideoView.setAlpha(0f)
                }
                // The flag flips after the animation starts, so the next click runs the opposite
                // direction.
                target.mFullScreen = !target.mFullScreen
            }
            0 -> {
                target as CalendarView
                val tv = view as TextView
                val selected = target.selectedDay
                // The previously selected cell goes back to the Current style if its tag date is
                // today, otherwise to Enabled; every day cell's tag must be a Date.
                if (selected != null) {
                    selected.setSelected(false)
                    if (DateUtils.isToday((selected.getTag() as Date).getTime())) {
                        selected.setTextAppearance(R.style.CalendarTD_Current)
                    } else {
                        selected.setTextAppearance(R.style.CalendarTD_Enabled)
                    }
                }
                target.selectedDay = tv
                tv.setSelected(true)
                // The newly selected cell always gets the Enabled style, even when it is today.
                tv.setTextAppearance(R.style.CalendarTD_Enabled)
                if (target.titleEnabled) {
                    target.titleView?.setText(
                        target.dateFormat.format(
                            tv.getTag() as Date
                        )
                    )
                }
                // An open popup is closed before the listener is told the date.
                if (target.popup?.isShowing == true) {
                    target.popup?.dismiss()
                }
                target.listener?.onDateSelected(tv.getTag() as Date)
            }
            else -> {
                // This branch calls f when a.d() is true and i otherwise.
                target as b_2
                if (target.a.d()) {
                    target.a.f()
                } else {
                    target.a.i()
                }
            }
        }
    }
}
