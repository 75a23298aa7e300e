package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import model.Tag;

/** The tags of an article; tapping one opens its home feed section. */
public class TagsPanel extends LinearLayout {
    public interface Listener {
        void showHomeFeed(Tag tag);
    }

    public Listener listener;

    public TagsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
