package com.evsanor.pressreader.android.v2.thumbnail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A row of the library list (thumbnail in a frame); in selection mode it can be selected. */
public class MyLibraryListItemView extends FrameLayout {
    /** True while the library is in selection mode. */
    public boolean selectable;

    public MyLibraryListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
