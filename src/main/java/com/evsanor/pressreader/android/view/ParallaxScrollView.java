package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/** A scroll view that tells its listener each new scroll offset (for a parallax header). */
public class ParallaxScrollView extends ScrollView {
    public Listener listener;

    /** Told the vertical scroll offset, in pixels, whenever it changes. */
    public interface Listener {
        void accept(Object scrollY);
    }

    public ParallaxScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (listener != null && top != oldTop) {
            try {
                listener.accept(top);
            } catch (Exception e) {
                ju.a_2.a(e);
            }
        }
    }
}
