package com.evsanor.pressreader.android.pageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.SeekBar;

import navigation.PageNavigator;

/**
 * The slider over the pages of the open issue: dragging it selects a page through the navigator.
 */
public class PageSliderView extends FrameLayout {
    public final SeekBar seekBar;
    public PageNavigator navigator;

    public PageSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && navigator != null) {
                    navigator.select(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
            }
        });
    }

    public void setNavigator(PageNavigator navigator) {
        this.navigator = navigator;
        refresh();
    }

    /** Reads the page count and the current page from the navigator again. */
    public void refresh() {
        if (navigator == null) {
            return;
        }
        seekBar.setMax(Math.max(0, navigator.pages.size() - 1));
        seekBar.setProgress(navigator.current);
    }
}
