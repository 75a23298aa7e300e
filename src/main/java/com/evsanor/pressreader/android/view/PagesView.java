package com.evsanor.pressreader.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import um.PagesDisplay;

/**
 * The pages of an issue as a row of small images (right to left for such issues). Tapping a page
 * selects or unselects it (pages are numbered from 1); the listener hears the selection.
 */
public class PagesView extends RecyclerView implements PagesDisplay {
    public interface SelectionListener {
        void onSelectionChanged(Set selection);
    }

    public SelectionListener selectionListener;
    public final Set<Integer> selection = new LinkedHashSet<>();
    private final List<String> urls = new ArrayList<>();

    public PagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new Adapter<ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setAdjustViewBounds(true);
                image.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                return new ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                ImageView image = (ImageView) holder.itemView;
                int page = position + 1;
                image.setSelected(selection.contains(page));
                image.setOnClickListener(v -> toggle(page));
                Glide.with(image).load(urls.get(position)).into(image);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
    }

    @Override
    public void showPages(Pages pages) {
        urls.clear();
        urls.addAll(pages.urls);
        ((LinearLayoutManager) getLayoutManager()).setReverseLayout(pages.rightToLeft);
        getAdapter().notifyDataSetChanged();
    }

    /** The issue the pages belong to. */
    public String issueId;

    public void setIssueId(String issueId) {
        this.issueId = issueId;
    }

    public void setSelectedPages(Set<Integer> pages) {
        selection.clear();
        selection.addAll(pages);
        getAdapter().notifyDataSetChanged();
    }

    private void toggle(int page) {
        if (!selection.remove(page)) {
            selection.add(page);
        }
        getAdapter().notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(new LinkedHashSet<>(selection));
        }
    }
}
