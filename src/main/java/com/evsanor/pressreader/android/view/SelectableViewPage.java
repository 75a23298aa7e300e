package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** A page thumbnail that can be selected: it shows the page's bitmap once it is rendered. */
public class SelectableViewPage extends ImageView {
    public SelectableViewPage(Context context) {
        super(context);
    }

    public SelectableViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
