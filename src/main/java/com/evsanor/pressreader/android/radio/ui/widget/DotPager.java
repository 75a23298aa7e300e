package com.evsanor.pressreader.android.radio.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/** A row of dots, one per article of the section being read; the current article's dot is selected. */
public class DotPager extends LinearLayout {
    public List<View> indicators = new ArrayList<>();

    public DotPager(Context context) {
        super(context);
    }

    public DotPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Selects the dot at the position (none when it is outside the dots). */
    public void setCurrentItem(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setSelected(i == position);
        }
    }
}
