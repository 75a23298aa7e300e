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

    /** A loaded thumbnail is shown when it is this view's page; events for other pages are ignored. */
    public static void onLoadEvent(PageSliderPageView view, PageLoader.Event event) {
        if (event != null && event.pageIndex == view.pageIndex && event.bitmap != null && !event.bitmap.isRecycled()) {
            view.setImageBitmap(event.bitmap);
        }
    }
}
