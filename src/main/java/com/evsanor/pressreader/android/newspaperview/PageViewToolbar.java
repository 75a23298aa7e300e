package com.evsanor.pressreader.android.newspaperview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import toolbar.ToolbarModel;

/** The page viewer's top toolbar; a tool tapped goes to the listener with the view tapped. */
public class PageViewToolbar extends LinearLayout {
    public interface Listener {
        void onToolClick(ToolbarModel.Tool tool, View anchor);
    }

    public Listener listener;

    public PageViewToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onToolClick(ToolbarModel.Tool tool, View anchor) {
        if (listener != null) {
            listener.onToolClick(tool, anchor);
        }
    }
}
