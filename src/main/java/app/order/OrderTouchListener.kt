package app.order

import android.annotation.SuppressLint
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

/** The gesture layer over the cover: a tap acts like a tap on the cover (opens the calendar). */
class OrderTouchListener(private val fragment: OrderFragment) : View.OnTouchListener {
    private var detector: GestureDetector? = null

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val gestures = detector ?: GestureDetector(view.context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean = true

            override fun onSingleTapUp(e: MotionEvent): Boolean {
                fragment.dispatchAction(OrderAction.ThumbnailClicked)
                return true
            }
        }).also { detector = it }
        return gestures.onTouchEvent(event)
    }
}
