package com.evsanor.pressreader.android.publications.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.view.LoadingStatusView;

import java.util.ArrayList;
import java.util.List;

import app.auth2.LoadState;

/**
 * One page of the search results: a list of result rows over a loading/failure status. The
 * subclasses say which result of the search view model they show and what a row says.
 */
public abstract class SearchResultsListView extends FrameLayout {
    public final RecyclerView itemsRecycler;
    public final LoadingStatusView statusView;
    protected final RowAdapter rows = new RowAdapter();
    /** Space kept free above the first and below the last row (e.g. for a footer bar). */
    private int topOffset;
    private int bottomOffset;

    protected SearchResultsListView(Context context) {
        super(context);
        itemsRecycler = new RecyclerView(context);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(context));
        itemsRecycler.setClipToPadding(false);
        itemsRecycler.setAdapter(rows);
        addView(itemsRecycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        statusView = new LoadingStatusView(context);
        addView(statusView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public int getTopOffset() {
        return topOffset;
    }

    public void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        itemsRecycler.setPadding(0, topOffset, 0, bottomOffset);
    }

    public int getBottomOffset() {
        return bottomOffset;
    }

    public void setBottomOffset(int bottomOffset) {
        this.bottomOffset = bottomOffset;
        itemsRecycler.setPadding(0, topOffset, 0, bottomOffset);
    }

    /** What a row shows for one result. */
    protected abstract CharSequence labelOf(Object item);

    /** A row was tapped. */
    protected void onItemClick(Object item) {
    }

    /**
     * Shows a result state: its rows once there is data, the spinner or the failure message in
     * the status view otherwise.
     */
    protected void showState(LoadState<?> state, List<?> items) {
        rows.setItems(items);
        if (state == null || state instanceof LoadState.LoadStateIdle) {
            statusView.hide();
        } else if (state instanceof LoadState.LoadStateFailure) {
            LoadState.LoadStateFailure<?> failure = (LoadState.LoadStateFailure<?>) state;
            statusView.showMessage(failure.message, failure.retryable);
        } else if (state instanceof LoadState.LoadStateLoading && (items == null || items.isEmpty())) {
            statusView.showLoading(null);
        } else {
            statusView.hide();
        }
    }

    /** The rows of the page: one text line per result, tapping it calls onItemClick. */
    protected final class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Object> items = new ArrayList<>();

        public void setItems(List<?> newItems) {
            items.clear();
            if (newItems != null) {
                items.addAll(newItems);
            }
            notifyDataSetChanged();
        }

        public List<Object> getItems() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final Object item = items.get(position);
            ((TextView) holder.itemView).setText(labelOf(item));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClick(item);
                }
            });
        }
    }
}
