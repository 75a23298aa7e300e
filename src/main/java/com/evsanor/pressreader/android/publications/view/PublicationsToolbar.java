package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.pacificmagazines.newidea.R;

/**
 * The toolbar of a publications screen: a back button, the title of the filter shown and a search
 * button. A filter picked from it goes to {@link #listener}.
 */
public class PublicationsToolbar extends LinearLayout {
    /** Told about a filter picked from the toolbar. */
    public interface Listener {
        void onFilterSelected(NewspaperFilter filter);
    }

    public Listener listener;
    public final ImageView backButton;
    public final TextView titleView;
    public final ImageView searchButton;
    public NewspaperFilter filter;

    public PublicationsToolbar(Context context) {
        this(context, null);
    }

    public PublicationsToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        this.backButton = new ImageView(context);
        this.backButton.setImageResource(R.drawable.ic_arrow_back_black_24dp);
        addView(this.backButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.titleView = new TextView(context);
        addView(this.titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        this.searchButton = new ImageView(context);
        this.searchButton.setId(R.id.search_mag_icon);
        this.searchButton.setImageResource(android.R.drawable.ic_menu_search);
        addView(this.searchButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public Listener getListener() {
        return this.listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setOnBackClickListener(View.OnClickListener listener) {
        this.backButton.setOnClickListener(listener);
    }

    public void setSearchIconVisible(boolean visible) {
        this.searchButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Shows the filter's title; the filter is kept for the listeners. */
    public void applyFilter(NewspaperFilter filter) {
        this.filter = filter;
        this.titleView.setText(filter != null && filter.title != null ? filter.title : "");
    }
}
