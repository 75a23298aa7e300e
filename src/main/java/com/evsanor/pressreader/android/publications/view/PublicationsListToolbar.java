package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import app.filters.DisplayMode;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import popup.PopupDialog;

/**
 * The toolbar of a publications list: the publications toolbar plus a button that switches the
 * list between grid and list display.
 */
public class PublicationsListToolbar extends PublicationsToolbar {
    /** Columns of the grid display. */
    public static int columnCount = 3;

    /** Told about filter and display changes made in the toolbar. */
    public interface Listener extends PublicationsToolbar.Listener {
        void onFilterChanged(NewspaperFilter filter);

        void onModeChanged(DisplayMode mode);
    }

    /** Told when the display of the details list changes. */
    public interface DetailsListener {
        void onModeChanged(DisplayMode mode);

        /** The filter was changed from the toolbar (for example its sort order). */
        void onFilterChanged(NewspaperFilter filter);
    }

    public DisplayMode displayMode = DisplayMode.Grid;
    public PopupDialog popup;
    /** The sort-order popup while it is shown. */
    public app.menu.ListPopup sortPopup;
    public DetailsListener detailsListener;
    public final ImageView modeButton;

    public PublicationsListToolbar(Context context) {
        this(context, null);
    }

    public PublicationsListToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.modeButton = new ImageView(context);
        this.modeButton.setImageResource(android.R.drawable.ic_menu_sort_by_size);
        this.modeButton.setOnClickListener(v -> toggleMode());
        addView(this.modeButton, getChildCount() - 1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public DetailsListener getDetailsListener() {
        return this.detailsListener;
    }

    public void setDetailsListener(DetailsListener detailsListener) {
        this.detailsListener = detailsListener;
    }

    /** Switches between grid and list and tells both listeners. */
    public void toggleMode() {
        this.displayMode = this.displayMode == DisplayMode.Grid ? DisplayMode.List : DisplayMode.Grid;
        if (this.listener instanceof Listener) {
            ((Listener) this.listener).onModeChanged(this.displayMode);
        }
        if (this.detailsListener != null) {
            this.detailsListener.onModeChanged(this.displayMode);
        }
    }
}
