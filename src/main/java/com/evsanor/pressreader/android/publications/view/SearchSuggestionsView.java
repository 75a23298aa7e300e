package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area under the search field where search suggestions are shown; the screen fills it.
 */
public class SearchSuggestionsView extends FrameLayout {

    public SearchSuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
