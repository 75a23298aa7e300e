package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SearchSuggestionsView extends FrameLayout {

    public SearchSuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
