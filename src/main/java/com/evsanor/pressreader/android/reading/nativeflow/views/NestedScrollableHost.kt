package com.evsanor.pressreader.android.reading.nativeflow.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.absoluteValue
import kotlin.math.sign

/**
 * Keeps drags that its single child can scroll from being taken by an enclosing ViewPager2.
 */
class NestedScrollableHost : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Walks up the parents on every access. With no ViewPager2 ancestor it is null and touch
     * handling is skipped.
     */
    private val parentViewPager: ViewPager2?
        // Find the closest parent ViewPager2
        get() {
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }
    private val child: View?
        get() {
            // Find the first child
            return if (childCount > 0) getChildAt(0) else null
        }
    private var initialX = 0f
    private var initialY = 0f

    /**
     * 0 is horizontal and 1 is vertical; any other value throws. Direction is the negated sign, so
     * a finger moving right (delta > 0) asks whether the child can scroll left.
     */
    fun canChildScroll(orientation: Int, delta: Float): Boolean {
        val direction: Int = -delta.sign.toInt()
        return when (orientation) {
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        handleInterceptTouchEvent(e)
        // Only toggles the parent's disallow flag and never intercepts itself.
        return super.onInterceptTouchEvent(e)
    }

    private fun handleInterceptTouchEvent(e: MotionEvent) {
        val parentViewPager = parentViewPager ?: return

        // Get the ViewPager2's orientation
        val orientation = parentViewPager.orientation

        // Check if the child can scroll in the same direction as the ViewPager2
        if (!canChildScroll(orientation, -1f) && !canChildScroll(orientation, 1f)) {
            // The child cannot scroll in either direction; do not intercept touch events
            return
        }

        if (e.action == MotionEvent.ACTION_DOWN) {
            // Record the initial touch position
            initialX = e.x
            initialY = e.y
            // Initially disallow the parent from intercepting
            parent.requestDisallowInterceptTouchEvent(true)
        } else if (e.action == MotionEvent.ACTION_MOVE) {
            // Calculate the difference between the initial and current touch positions
            val dx = e.x - initialX
            val dy = e.y - initialY

            val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL
            // Slow down ViewPager scrolling by multiplying the delta with a coefficient
            val scaledDx = dx.absoluteValue * if (isVpHorizontal) DRAG_COEFFICIENT else 1f
            val scaledDy = dy.absoluteValue * if (isVpHorizontal) 1f else DRAG_COEFFICIENT

            // Check if the movement exceeds the touch slop (threshold)
            if (scaledDx > touchSlop || scaledDy > touchSlop) {
                // Determine if the user is trying to scroll horizontally or vertically
                when (orientation) {
                    ViewPager2.ORIENTATION_HORIZONTAL -> {
                        // A tie here goes to the child check, while in the vertical case (>=) a
                        // tie goes to the parent.
                        if (scaledDy > scaledDx) {
                            // Vertical scrolling is more dominant; let the parent intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Horizontal scrolling is more dominant
                            if (canChildScroll(orientation, dx)
                            ) {
                                // Child can scroll in the specified direction; keep the gesture in the child
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // Child cannot scroll; let the parent intercept
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                    ViewPager2.ORIENTATION_VERTICAL -> {
                        if (scaledDx >= scaledDy) {
                            // Horizontal scrolling is more dominant; let the parent intercept
                            parent.requestDisallowInterceptTouchEvent(false)
                        } else {
                            // Vertical scrolling is more dominant
                            if (canChildScroll(orientation, dy)
                            ) {
                                // Child can scroll in the specified direction; keep the gesture in the child
                                parent.requestDisallowInterceptTouchEvent(true)
                            } else {
                                // Child cannot scroll; let the parent intercept
                                parent.requestDisallowInterceptTouchEvent(false)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        private const val DRAG_COEFFICIENT = 0.5f
    }
}
