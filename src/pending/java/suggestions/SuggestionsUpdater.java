package suggestions;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.evsanor.pressreader.android.publications.view.SearchSuggestionsView;

import filters.FilterItem;

/**
 * Shows the search suggestions (the filter items' titles, one row each) in the suggestions area,
 * replacing what it showed before. Posted to the view, so it runs on the main thread.
 */
public final class SuggestionsUpdater implements Runnable {
    public final SearchSuggestionsView view;
    public final List<FilterItem> items;

    public SuggestionsUpdater(SearchSuggestionsView view, List<FilterItem> items) {
        this.view = view;
        this.items = items;
    }

    @Override
    public void run() {
        view.removeAllViews();
        LinearLayout rows = new LinearLayout(view.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (8 * view.getResources().getDisplayMetrics().density);
        for (FilterItem item : items) {
            TextView row = new TextView(view.getContext());
            row.setText(item.title);
            row.setPadding(padding, padding, padding, padding);
            rows.addView(row);
        }
        view.addView(rows);
    }
}
