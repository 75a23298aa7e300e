/*
 * Scroll listener that hides the keyboard when the list moves vertically while the publications
 * search screen is showing.
 */
package app.ui.publications;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evsanor.pressreader.android.view.SearchView;

import pp.Intrinsics;

import app.screens.PublicationsScreen;

import rh.PublicationsViewModel;

public final class SearchScrollListener extends RecyclerView.OnScrollListener {

    public final PublicationsFragment fragment;
    public SearchScrollListener(final PublicationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // Calls with no vertical movement, such as horizontal scrolls or the 0,0 report
        // RecyclerView sends after a layout, return at once without reading the view model.
        if (dy != 0) {
            PublicationsViewModel viewModel = this.fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            } else if (viewModel.screen.getValue() == PublicationsScreen.PublicationsSearch) {
                // If the search view is null, this step is skipped quietly.
                final SearchView searchView = this.fragment.searchView;
                if (searchView != null) {
                searchView.hideKeyboard();
                }

            }

        }
    }
}
