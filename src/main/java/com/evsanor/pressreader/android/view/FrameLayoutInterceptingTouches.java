package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * A frame that can take every touch for itself while interceptTouches is set, so the children
 * under it (for example a pager behind open search suggestions) get none.
 */
public class FrameLayoutInterceptingTouches extends FrameLayout {
    public boolean interceptTouches;
    private InterceptTouchListener interceptTouchListener;

    /** Asked first for each touch; returning true takes the touch away from the children. */
    public interface InterceptTouchListener {
        boolean onInterceptTouch(MotionEvent ev);
    }

    public void setInterceptTouchListener(InterceptTouchListener listener) {
        this.interceptTouchListener = listener;
    }

    public FrameLayoutInterceptingTouches(Context context) {
        this(context, null);
    }

    public FrameLayoutInterceptingTouches(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (interceptTouchListener != null && interceptTouchListener.onInterceptTouch(ev)) {
            return true;
        }
        return interceptTouches || super.onInterceptTouchEvent(ev);
    }
}
