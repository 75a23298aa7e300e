/*
 * Search view listener that passes each query change, unchanged, to the view model's searchQuery;
 * opening, closing and clearing the search are ignored.
 */
package app.ui.publications;

import androidx.annotation.NonNull;

import com.evsanor.pressreader.android.view.SearchView;

import pp.Intrinsics;

import rh.PublicationsViewModel;

public final class PublicationsSearchListener implements SearchView.Listener {

    @Override
    public void onSearchOpened() {
    }

    @Override
    public void onSearchClosed() {
    }

    @Override
    public void onQueryChanged(@NonNull final String newQuery) {
        // Throws an uninitialized-property error if the fragment's viewModel has not yet been set
        // when the text changes.
        final PublicationsViewModel viewModel = this.fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        } else {
            viewModel.searchQuery.setQuery(newQuery);
        }
    }

    @Override
    public void onSearchCleared() {
    }

    public final PublicationsFragment fragment;
    public PublicationsSearchListener(final PublicationsFragment fragment) {
        this.fragment = fragment;
    }
}
