package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

/** The bar above a publications list that shows the active filter; a tap opens the filters. */
public class PublicationsFilterView extends TextView {
    /** Told when the user wants to change the filter. */
    public interface Listener {
        void onFilterClicked();

        /** The name the click dispatcher uses for onFilterClicked. */
        default void onFilterClick() {
            onFilterClicked();
        }
    }

    public Listener listener;

    public PublicationsFilterView(Context context) {
        this(context, null);
    }

    public PublicationsFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onFilterClicked();
            }
        });
    }

    public Listener getListener() {
        return this.listener;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setFilter(NewspaperFilter filter) {
        setText(filter != null && filter.title != null ? filter.title : "");
    }
}
