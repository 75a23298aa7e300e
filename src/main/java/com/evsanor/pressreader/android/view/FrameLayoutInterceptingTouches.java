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

    public FrameLayoutInterceptingTouches(Context context) {
        this(context, null);
    }

    public FrameLayoutInterceptingTouches(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return interceptTouches || super.onInterceptTouchEvent(ev);
    }
}
