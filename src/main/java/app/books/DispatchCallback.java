package app.books;

import java.util.ArrayList;
import java.util.List;

import app.auth2.LoadState;
import app.hub.SearchViewModel2;

/**
 * Success handler of a further page of the interests (home feed sections) search; kind says which
 * load it belongs to.
 * kind 4: the page is added after the sections already shown (current) and the whole list becomes
 * the view model's sections result.
 */
public final class DispatchCallback implements io.reactivex.functions.Consumer<Object> {
    public final List current;
    public final InterestsManager pager;
    public final SearchViewModel2 viewModel;
    public final int kind;

    public DispatchCallback(List current, InterestsManager pager, SearchViewModel2 viewModel, int kind) {
        this.current = current;
        this.pager = pager;
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object page) {
        switch (kind) {
            case 4: {
                ArrayList sections = new ArrayList<>();
                if (current != null) {
                    sections.addAll(current);
                }
                if (page != null) {
                    sections.addAll((List) page);
                }
                viewModel.sectionsResult.k(new LoadState.LoadStateSuccess<>(sections, false));
                return;
            }
            default:
                throw new IllegalStateException("DispatchCallback: unknown kind " + kind);
        }
    }
}
