package com.evsanor.pressreader.android.pageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** One page thumbnail in the page slider: the page's index in the issue. */
public class PageSliderPageView extends ImageView {
    public int pageIndex = -1;

    public PageSliderPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
