package app.gesture;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/** Touch listeners that hand the touches of a view to a gesture detector, by kind. */
public final class GestureTouchListener implements View.OnTouchListener {
    public final GestureDetector detector;
    public final int kind;

    public GestureTouchListener(GestureDetector detector, int kind) {
        this.detector = detector;
        this.kind = kind;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind != 1) {
            throw new IllegalStateException("No touch listener of kind " + kind);
        }
        // The swipes of the radio screen: the touch is used up when the detector took it.
        return detector.onTouchEvent(event);
    }
}
