package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The header of the featured publications row: its title and a "show all" link. */
public class FeaturedPublicationsHeaderView extends LinearLayout {
    /** Told when the user wants the whole list. */
    public interface Listener {
        void onShowAllClicked();
    }

    public Listener listener;
    public final TextView titleView;

    public FeaturedPublicationsHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        addView(titleView);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }
}
