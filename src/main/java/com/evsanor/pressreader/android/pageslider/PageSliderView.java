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
    /** Read by the click handler next to the view; no flags are set. */
    public static final int FLAG = 0;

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
                    if (listener != null && listener != navigator.listener && progress < navigator.pages.size()) {
                        listener.onPageSelected(navigator.pages.get(progress));
                    }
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

    /** Whether the slider bar is shown (expanded) or folded away. */
    public boolean expanded = true;

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        seekBar.setVisibility(expanded ? VISIBLE : GONE);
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

    /** Told when the user picks a page on the slider (set with the navigator's listener). */
    public PageNavigator.Listener listener;
    /** The issue whose pages the slider runs over. */
    public app.download.Edition edition;
    /** Whether the issue's pages are loaded; the slider takes input only then. */
    public boolean loaded;

    /** Sets the issue; the slider runs over its pages. */
    public void setEdition(app.download.Edition edition) {
        this.edition = edition;
        if (navigator == null) {
            seekBar.setMax(Math.max(0, edition.getPageCount() - 1));
        } else {
            refresh();
        }
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
        seekBar.setEnabled(loaded);
    }

    /** The page images of the slider's preview: a PageZipLoader that redraws the slider when pages arrive. */
    public static class SliderPageLoader extends PageZipLoader {
        public final PageSliderView outer;

        public SliderPageLoader(PageSliderView outer) {
            this.outer = outer;
        }

        @Override
        public void reload(java.util.List<content.IssuePage> reloaded) {
            super.reload(reloaded);
            outer.invalidate();
        }
    }
}
