package com.evsanor.pressreader.android.publications.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView;
import com.pacificmagazines.newidea.R;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import app.hub.SearchViewModel2;
import articles.Article;
import feeditems.BlockItem;
import searchitems.SearchBooksItem;

/**
 * The rows of the article search results: the found articles, a row leading to the book results,
 * and a footer row that runs the full articles search (com.braze.ui.inappmessage.b_2 kind 18).
 * The rows come from the search's articles state (app.ui.ObserverDispatcher kind 4), which adds
 * the books and footer rows and counts them in extraItemCount.
 */
public class SearchResultsArticlesAdapter extends RecyclerView.Adapter<SearchResultsArticlesAdapter.Holder> {
    /** The rows, in the order shown. */
    public final LinkedList<BlockItem> mData = new LinkedList<>();
    /** How many of the rows the adapter added itself (the books row and the footer). */
    public int extraItemCount;
    /** The search's view model, held weakly so the list does not keep it alive. */
    public final WeakReference<SearchViewModel2> viewModelRef;
    /** True while the list shows that nothing was found. */
    private boolean empty;

    public SearchResultsArticlesAdapter(SearchViewModel2 viewModel) {
        this.viewModelRef = new WeakReference<>(viewModel);
    }

    /** Whether there are at least two rows, so the books row goes after the first two. */
    public boolean hasMore() {
        return mData.size() >= 2;
    }

    public boolean isBookItem(BlockItem item) {
        return item != null && item.block instanceof SearchBooksItem;
    }

    /** The footer row that leads to all found articles. */
    public boolean isArticleItem(BlockItem item) {
        return item != null && item.block instanceof SearchResultsArticlesView.Footer;
    }

    /** Drops every row and shows the "nothing found" row instead. */
    public void showEmptyState() {
        mData.clear();
        extraItemCount = 0;
        empty = true;
        notifyDataSetChanged();
    }

    /** Redraws the footer row (its place may have moved with the inserted rows). */
    public void updateFooter() {
        empty = false;
        int index = 0;
        for (BlockItem item : mData) {
            if (isArticleItem(item)) {
                notifyItemChanged(index);
                return;
            }
            index++;
        }
    }

    @Override
    public int getItemCount() {
        return empty ? 1 : mData.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        holder.itemView.setOnClickListener(null);
        if (empty) {
            holder.text.setText(R.string.search_no_articles);
            return;
        }
        BlockItem item = mData.get(position);
        if (isBookItem(item)) {
            holder.text.setText(R.string.search_books_row);
        } else if (isArticleItem(item)) {
            holder.text.setText(R.string.search_see_all_articles);
            holder.itemView.setOnClickListener(new com.braze.ui.inappmessage.b_2(this, 18));
        } else {
            Article article = item.getArticle();
            holder.text.setText(article != null && article.title != null ? article.title.text : "");
        }
    }

    /** One row: its text. */
    public static final class Holder extends RecyclerView.ViewHolder {
        /** Read by the click handler next to the row; no flags are set. */
        public static final int FLAG = 0;

        public final TextView text;

        public Holder(TextView view) {
            super(view);
            this.text = view;
        }
    }
}
