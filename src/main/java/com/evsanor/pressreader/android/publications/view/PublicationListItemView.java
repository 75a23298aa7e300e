package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;

import com.evsanor.pressreader.android.v2.thumbnail.view.ThumbnailView;

/** A title in a publications list row: its small cover with the title and date. */
public class PublicationListItemView extends ThumbnailView {

    public PublicationListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowTitle(true);
        setShowDate(true);
    }

    /** Shows the title the params describe. */
    public void bind(Params params) {
        setParams(params);
    }
}
