/*
 * Receives each frame of the full-screen animation that ClickHandler starts on a VideoView,
 * holding the animator, the view's margin layout params and the screen size captured at click
 * time.
 */
package handlers

import android.animation.ValueAnimator
import android.graphics.Point
import android.view.ViewGroup
import com.evsanor.pressreader.android.view.VideoView

internal class FullScreenUpdateListener(
    private val animator: ValueAnimator,
    private val layoutParams: ViewGroup.MarginLayoutParams,
    private val view: VideoView,
    private val screen: Point
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        val v = animator.getAnimatedValue() as Float
        view.mViewParams
    }
}
