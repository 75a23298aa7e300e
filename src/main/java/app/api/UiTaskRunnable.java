package app.api;

import search.SearchViewModel;

/**
 * Background step before the search screen's first search (kind 4): creates the search's newspaper
 * repository (a lazy value that reads the catalog) off the main thread, so that the search started
 * on the main thread afterwards (UiTask kind 7) finds it ready.
 */
public final class UiTaskRunnable implements io.reactivex.functions.Action {
    public final Object target;
    public final int kind;

    public UiTaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        SearchViewModel viewModel = (SearchViewModel) this.target;
        viewModel.repository.getSearcher();
    }
}
