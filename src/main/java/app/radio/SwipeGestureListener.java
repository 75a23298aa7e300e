/*
 * Turns a fling into one of four swipe callbacks, with the faster axis deciding. A fling with more
 * horizontal than vertical speed is a left or right swipe; otherwise it is an up or down swipe,
 * but only when verticalSwipeEnabled is set. Null callbacks are skipped, and the fling counts as
 * handled in every case.
 */
package app.radio;

import android.view.GestureDetector;
import android.view.MotionEvent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import pp.Intrinsics;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final boolean verticalSwipeEnabled;
    public final Function0<Unit> onSwipeLeft;
    public final Function0<Unit> onSwipeRight;
    public final Function0<Unit> onSwipeDown;
    public final Function0<Unit> onSwipeUp;

    public SwipeGestureListener(boolean verticalSwipeEnabled, Function0<Unit> onSwipeLeft, Function0<Unit> onSwipeRight, Function0<Unit> onSwipeDown, Function0<Unit> onSwipeUp) {
        this.verticalSwipeEnabled = verticalSwipeEnabled;
        this.onSwipeLeft = onSwipeLeft;
        this.onSwipeRight = onSwipeRight;
        this.onSwipeDown = onSwipeDown;
        this.onSwipeUp = onSwipeUp;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
        Intrinsics.f(motionEvent, "e1");
        Intrinsics.f(motionEvent2, "e2");
        // A tie goes to the vertical branch. A fling with velocityX 200 and velocityY 200 is not
        // horizontal, and with vertical swipes enabled it calls onSwipeDown, since 200 is not
        // below zero.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            // A negative X velocity means movement to the left. For example, velocityX -800 with
            // velocityY 300 calls onSwipeLeft.
            if (velocityX < 0.0f) {
                Function0<Unit> callback = this.onSwipeLeft;
                if (callback != null) {
                    callback.invoke();
                }
            } else {
                Function0<Unit> callback = this.onSwipeRight;
                if (callback != null) {
                    callback.invoke();
                }
            }
        } else if (this.verticalSwipeEnabled) {
            // Screen Y grows downward, so a negative Y velocity is an upward fling.
            if (velocityY < 0.0f) {
                Function0<Unit> callback = this.onSwipeUp;
                if (callback != null) {
                    callback.invoke();
                }
            } else {
                Function0<Unit> callback = this.onSwipeDown;
                if (callback != null) {
                    callback.invoke();
                }
            }
        }
        // Returns true even when no callback ran, such as a vertical fling while vertical swipes
        // are off.
        return true;
    }
}
