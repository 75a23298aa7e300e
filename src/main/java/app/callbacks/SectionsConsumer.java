package app.callbacks;

import java.util.List;

import app.auth2.LoadState;
import app.books.InterestsManager;
import app.hub.SearchViewModel2;

/**
 * Success handler of the first page of the interests (home feed sections) search; kind says which
 * load it belongs to.
 * kind 13: the page becomes the view model's sections result.
 */
public final class SectionsConsumer implements io.reactivex.functions.Consumer<Object> {
    public final SearchViewModel2 viewModel;
    public final InterestsManager pager;
    public final int kind;

    public SectionsConsumer(SearchViewModel2 viewModel, InterestsManager pager, int kind) {
        this.viewModel = viewModel;
        this.pager = pager;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object page) {
        switch (kind) {
            case 13:
                viewModel.sectionsResult.k(new LoadState.LoadStateSuccess<>((List) page, false));
                return;
            default:
                throw new IllegalStateException("SectionsConsumer: unknown kind " + kind);
        }
    }
}
