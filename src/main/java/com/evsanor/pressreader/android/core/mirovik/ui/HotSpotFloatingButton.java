package com.evsanor.pressreader.android.core.mirovik.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** The floating button over a page that opens the page's hot-spot popup. */
public class HotSpotFloatingButton extends ImageButton {
    public HotSpotFloatingButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
