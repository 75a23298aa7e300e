package suggestions;

import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.evsanor.pressreader.android.publications.view.SearchSuggestionsView;

import app.reader.newspaper.SearchListItem;

/**
 * Shows the search suggestions (the suggested texts of publications and articles, one row each;
 * group headers are left out) in the suggestions area, replacing what it showed before. Posted to the view, so it runs on the main thread.
 */
public final class SuggestionsUpdater implements Runnable {
    public final SearchSuggestionsView view;
    public final List<SearchListItem> items;

    public SuggestionsUpdater(SearchSuggestionsView view, List<SearchListItem> items) {
        this.view = view;
        this.items = items;
    }

    @Override
    public void run() {
        view.removeAllViews();
        LinearLayout rows = new LinearLayout(view.getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (8 * view.getResources().getDisplayMetrics().density);
        for (SearchListItem item : items) {
            String text;
            if (item instanceof SearchListItem.SuggestionItem) {
                text = ((SearchListItem.SuggestionItem) item).value;
            } else if (item instanceof SearchListItem.ArticleSuggestionItem) {
                text = ((SearchListItem.ArticleSuggestionItem) item).value;
            } else {
                continue;
            }
            TextView row = new TextView(view.getContext());
            row.setText(text);
            row.setPadding(padding, padding, padding, padding);
            rows.addView(row);
        }
        view.addView(rows);
    }
}
