package search;

import android.view.View;

import com.evsanor.pressreader.android.search.SearchView;

/**
 * A screen part with a search field and a button beside it that opens the advanced search popup
 * on that field (com.braze.ui.inappmessage.b_2 kind 26).
 */
public class SearchHost {

    /** The views the host holds. */
    public static final class Binding {
        public final SearchView searchView;
        public final View advancedSearchButton;

        public Binding(SearchView searchView, View advancedSearchButton) {
            this.searchView = searchView;
            this.advancedSearchButton = advancedSearchButton;
        }
    }

    public final Binding binding;

    public SearchHost(SearchView searchView, View advancedSearchButton) {
        this.binding = new Binding(searchView, advancedSearchButton);
        advancedSearchButton.setOnClickListener(new com.braze.ui.inappmessage.b_2(this, 26));
    }
}
