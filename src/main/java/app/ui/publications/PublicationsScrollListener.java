/*
 * Scroll listener that keeps the fragment's header offset in step with the list while the main
 * publications screen is showing. Unlike SearchScrollListener, it acts on every callback,
 * including ones where dy is 0.
 */
package app.ui.publications;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import ht.RecyclerViewHelper;

import pp.Intrinsics;

import app.screens.PublicationsScreen;

import rh.PublicationsViewModel;

public final class PublicationsScrollListener extends RecyclerView.OnScrollListener {

    public final PublicationsFragment fragment;

    public final Toolbar toolbar;

    @Override
    public void onScrolled(@NonNull final RecyclerView recyclerView, final int dx, final int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        PublicationsViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        if (viewModel.screen.getValue() == PublicationsScreen.Publications) {
            // The toolbar height is read on each call, so the offset uses the toolbar's current
            // size; on any other screen the header offset is left unchanged.
            fragment.setHeaderOffset(RecyclerViewHelper.offsetFor(recyclerView, toolbar.getHeight()));
        }
    }

    public PublicationsScrollListener(final PublicationsFragment fragment, final Toolbar toolbar) {
        this.fragment = fragment;
        this.toolbar = toolbar;
    }
}
