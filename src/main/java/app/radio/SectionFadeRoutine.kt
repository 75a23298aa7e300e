/*
 * Waits two seconds, then fades the given view from opaque to transparent at a constant rate over
 * one second on the main thread.
 */
package app.radio

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SectionFadeRoutine(private val sectionFrame: View) {

    suspend fun run() {
        // Cancelling the caller's job during this delay stops the fade before it starts.
        delay(2000)
        withContext(Dispatchers.Main) {
            ObjectAnimator.ofFloat(sectionFrame, "alpha", 1.0f, 0.0f).setDuration(1000L).also {
                it.interpolator = LinearInterpolator()
                it.start()
            }
        }
    }
}
