/*
 * A touch listener that reports every touch as handled, so a view it is set on consumes all
 * touches and its own onTouchEvent never receives them.
 */
package app.radio;

import android.view.MotionEvent;
import android.view.View;

public final class TouchBlocker implements View.OnTouchListener {
    /**
     * A single shared instance can serve every view, because the listener keeps no state.
     */
    public static final TouchBlocker INSTANCE = new TouchBlocker();

    public TouchBlocker() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
