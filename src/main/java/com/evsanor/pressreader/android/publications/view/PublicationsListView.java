package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of publications: one recycler, shifted down by a top offset (the space the toolbar and
 * search take over it). Tells its listener when it is attached, so a pending search can run.
 */
public class PublicationsListView extends FrameLayout {

    public interface Listener {
        void onViewAttached(PublicationsListView view);
    }

    private final RecyclerView itemsRecycler;
    private Listener listener;

    public PublicationsListView(Context context) {
        this(context, null);
    }

    public PublicationsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsRecycler = new RecyclerView(context);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
        itemsRecycler.setClipToPadding(false);
        addView(itemsRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public RecyclerView getItemsRecycler() {
        return itemsRecycler;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
        if (listener != null && isAttachedToWindow()) {
            listener.onViewAttached(this);
        }
    }

    /** Columns of the grid display. */
    public int gridColumns = 3;

    /** Shows the titles as a grid of covers or as a list of rows. */
    public void setMode(app.filters.DisplayMode mode) {
        itemsRecycler.setLayoutManager(mode == app.filters.DisplayMode.Grid
                ? new androidx.recyclerview.widget.GridLayoutManager(getContext(), gridColumns)
                : new LinearLayoutManager(getContext()));
    }

    public void setTopOffset(int topOffset) {
        itemsRecycler.setPadding(itemsRecycler.getPaddingLeft(), topOffset, itemsRecycler.getPaddingRight(), itemsRecycler.getPaddingBottom());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (listener != null) {
            listener.onViewAttached(this);
        }
    }
}
