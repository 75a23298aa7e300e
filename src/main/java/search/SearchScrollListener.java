/*
 * Hides the search keyboard each time the publication list scrolls vertically by a nonzero amount.
 */
package search;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.PublicationsBinding;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {
    public final SearchFragment fragment;

    public SearchScrollListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dy is 0 for horizontal-only scrolls and for the call RecyclerView makes after layout,
        // which leave the keyboard as it is.
        if (dy != 0) {
            ((PublicationsBinding) this.fragment.getBinding()).searchView.hideKeyboard();
        }
    }
}
