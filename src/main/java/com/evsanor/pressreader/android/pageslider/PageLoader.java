package com.evsanor.pressreader.android.pageslider;

import android.graphics.Bitmap;

/** Loads page thumbnails for the page slider; an Event tells that one page's thumbnail is ready. */
public final class PageLoader {

    public static final class Event {
        public final int pageIndex;
        public final Bitmap bitmap;

        public Event(int pageIndex, Bitmap bitmap) {
            this.pageIndex = pageIndex;
            this.bitmap = bitmap;
        }
    }
}
