package com.evsanor.pressreader.android.oem.publications.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pacificmagazines.newidea.R;

import java.util.ArrayList;
import java.util.List;

import app.auth.ViewCallback;
import app.component2.AppContainer;
import app.events.ItemSelectionEvent;
import bus.EventBus;
import selection.IssueSelectionEvent;
import app.download.Edition;
import app.downloads.DownloadsModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import library.MyLibraryViewModel;

/**
 * The downloaded issues of My Library as a list, with a placeholder (R.id.downloads_placeholder)
 * when there are none. The items come from the library view model (ViewCallback kind 2).
 */
public class DownloadedView extends FrameLayout {
    /** Added to the stored list height (publications_last_calculated_height), in dp. */
    public static final int DEFAULT_HEIGHT_OFFSET = 24;

    public final int heightOffset;
    public final DownloadsAdapter adapter = new DownloadsAdapter();
    public final DownloadsModel model = new DownloadsModel();
    public final CompositeDisposable disposables = new CompositeDisposable();
    public RecyclerView recyclerView;

    public DownloadedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.heightOffset = Math.round(DEFAULT_HEIGHT_OFFSET * getResources().getDisplayMetrics().density);
    }

    public RecyclerView getRecyclerView() {
        if (recyclerView == null) {
            recyclerView = findViewById(R.id.downloads_recycler_view);
            if (recyclerView == null) {
                recyclerView = new RecyclerView(getContext());
                recyclerView.setId(R.id.downloads_recycler_view);
                addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        }
        return recyclerView;
    }

    /** Shows the library's issues as they change. */
    public void bind(MyLibraryViewModel viewModel) {
        adapter.viewModel = viewModel;
        disposables.clear();
        disposables.add(viewModel.itemsSubject.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewCallback(this, getRecyclerView(), adapter, model, 2)));
    }

    @Override
    protected void onDetachedFromWindow() {
        disposables.clear();
        super.onDetachedFromWindow();
    }

    /** One row per issue: its title. A tap opens the issue, or in selection mode selects it; a long press starts selecting. */
    public static class DownloadsAdapter extends RecyclerView.Adapter<DownloadsAdapter.Holder> {
        public List items = new ArrayList();
        public MyLibraryViewModel viewModel;

        public static final class Holder extends RecyclerView.ViewHolder {
            public final TextView title;

            public Holder(TextView view) {
                super(view);
                this.title = view;
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(view);
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            Object item = items.get(position);
            holder.title.setText(item instanceof Edition ? ((Edition) item).title : String.valueOf(item));
            holder.title.setOnClickListener(v -> {
                if (viewModel.selectionMode) {
                    EventBus.INSTANCE.post(new ItemSelectionEvent(item, !viewModel.selectedItems.contains(item)));
                } else {
                    v.getContext().startActivity(AppContainer.getInstance().getIntentFactory().createReaderIntent((Edition) item));
                }
            });
            holder.title.setOnLongClickListener(v -> {
                EventBus.INSTANCE.post(new IssueSelectionEvent(((Edition) item).rowId));
                EventBus.INSTANCE.post(new ItemSelectionEvent(item, true));
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
