package com.evsanor.pressreader.android.reading.nativeflow.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.reader.newspaper.IssueInfo;
import listeners.IssueListener;
import thumbnails.ThumbnailSource;
import ui.UiStateController;

/**
 * A horizontal list of titles, one cover in front at a time; the listener hears which title came
 * to the front, and a tap on a cover goes to the issue listener.
 */
public class NewspaperListView extends RecyclerView {

    /** Told the title now in front of the list. */
    public interface Listener {
        void onCurrentItemChanged(IssueInfo issue);
    }

    public int itemWidth;
    public int itemHeight;
    public IssueListener issueListener;
    public UiStateController uiState;
    private Listener listener;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public NewspaperListView(Context context) {
        this(context, null);
    }

    public NewspaperListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyCurrentItem();
                }
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void notifyCurrentItem() {
        View front = snapHelper.findSnapView(getLayoutManager());
        Adapter adapter = getAdapter();
        if (front == null || listener == null || !(adapter instanceof NewspaperAdapter)) {
            return;
        }
        int position = getChildAdapterPosition(front);
        List items = ((NewspaperAdapter) adapter).items;
        if (items != null && position >= 0 && position < items.size()) {
            listener.onCurrentItemChanged((IssueInfo) items.get(position));
        }
    }

    /** The covers of the titles, each itemWidth by itemHeight. */
    public class NewspaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List items;

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView cover = new ImageView(parent.getContext());
            cover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            cover.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
            return new RecyclerView.ViewHolder(cover) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            IssueInfo issue = (IssueInfo) items.get(position);
            ImageView cover = (ImageView) holder.itemView;
            cover.setLayoutParams(new RecyclerView.LayoutParams(itemWidth, itemHeight));
            cover.setContentDescription(issue.getTitle());
            ThumbnailSource source = new ThumbnailSource(issue);
            source.size = itemWidth;
            com.bumptech.glide.Glide.with(cover).load(source.getUrl()).into(cover);
            cover.setOnClickListener(v -> {
                if (issueListener != null) {
                    issueListener.onIssueClick(issue);
                }
            });
        }
    }
}
