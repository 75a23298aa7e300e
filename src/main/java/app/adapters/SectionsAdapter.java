package app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.publications.model.HubItem;

import java.util.ArrayList;
import java.util.List;

import app.hub.PublicationsViewModel;
import app.reader.newspaper.SectionItem;
import filters.FilterItem;

/**
 * The sections of the publications hub, one row each: a filter row opens its list of titles, a
 * book row opens the book, a banner row loads its image, a title row shows the title, and the
 * loading row at the end asks for the next page. The listener does the work.
 */
public final class SectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** What the rows ask the screen to do. */
    public interface SectionsListener {
        void loadImage(String id, String url);

        void openBook(Book book);

        void loadMore(String nextPage);

        void openFilter(SectionItem sectionItem, NewspaperFilter filter);

        void showFilterMenu(FilterItem filterItem, View view);

        void openHubFilter(HubItem.NewspaperFilter filter);
    }

    private static final int TYPE_ROW = 0;
    private static final int TYPE_LOADER = 1;

    public final PublicationsViewModel viewModel;
    public final List<HubItem> sections = new ArrayList<>();
    public SectionsListener listener;
    /** The width of the list, measured once it was laid out (0 before). */
    public int itemWidth;
    /** The token of the page after the shown ones, null when there is none. */
    public String nextPage;

    public SectionsAdapter(PublicationsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** Shows these sections in place of the earlier ones. */
    public void setSections(List<? extends HubItem> items, Context context) {
        sections.clear();
        if (items != null) {
            sections.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        return sections.get(position) instanceof HubItem.Loader ? TYPE_LOADER : TYPE_ROW;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_LOADER) {
            view = new ProgressBar(parent.getContext());
        } else {
            TextView row = new TextView(parent.getContext());
            int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            view = row;
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final HubItem item = sections.get(position);
        if (item instanceof HubItem.Loader) {
            if (listener != null) {
                listener.loadMore(nextPage);
            }
            return;
        }
        TextView row = (TextView) holder.itemView;
        row.setOnClickListener(null);
        if (item instanceof HubItem.NewspaperFilter) {
            final HubItem.NewspaperFilter filterItem = (HubItem.NewspaperFilter) item;
            row.setText(filterItem.filter != null ? filterItem.filter.title : null);
            row.setOnClickListener(view -> {
                if (listener != null) {
                    listener.openHubFilter(filterItem);
                }
            });
        } else if (item instanceof HubItem.SingleBook) {
            final Book book = ((HubItem.SingleBook) item).book;
            row.setText(book != null ? book.getTitle() : null);
            row.setOnClickListener(view -> {
                if (listener != null && book != null) {
                    listener.openBook(book);
                }
            });
        } else if (item instanceof HubItem.Newspaper) {
            HubItem.Newspaper newspaper = (HubItem.Newspaper) item;
            row.setText(newspaper.newspaper != null ? newspaper.newspaper.title : null);
        } else if (item instanceof HubItem.BrazeBanner) {
            HubItem.BrazeBanner banner = (HubItem.BrazeBanner) item;
            row.setText(banner.title);
            if (listener != null && banner.imageUrl != null) {
                listener.loadImage(banner.id, banner.imageUrl);
            }
        } else {
            row.setText(String.valueOf(item));
        }
    }
}
