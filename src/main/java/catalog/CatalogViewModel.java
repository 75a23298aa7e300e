package catalog;

import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import app.auth2.LoadState;
import app.component2.AppContainer;
import app.reader.newspaper.IssueInfo;
import app.reader.newspaper.NewspaperFilters;

/**
 * The catalog screen's state: the titles of the local catalog that match the search text
 * (stateLiveData), searched anew on every CatalogAction.Search. A result arrives only while its
 * own loading state is still the current one, so a slow earlier search can't overwrite a later one.
 */
public final class CatalogViewModel extends ViewModel {
    /** The titles found by the last search, as the screen shows them. */
    public final androidx.lifecycle.v_2<LoadState<List<IssueInfo>>> stateLiveData = new androidx.lifecycle.v_2<>();
    /** The state of the running search. */
    public LoadState state = new LoadState.LoadStateIdle<>();
    /** The last list of items handed to the screen. */
    public LoadState itemsState = new LoadState.LoadStateIdle<>();
    public final eo.a_2 disposables = new eo.a_2();

    public CatalogViewModel() {
        stateLiveData.k(new LoadState.LoadStateIdle<>());
    }

    public final void dispatch(CatalogAction action) {
        if (action instanceof CatalogAction.Search) {
            search(((CatalogAction.Search) action).query);
        }
    }

    /** The text of the last search, searched again by refresh. */
    private String lastQuery;

    /** Runs the last search again (e.g. from the retry button). */
    public final void refresh() {
        search(lastQuery);
    }

    /** Searches the local catalog's titles for query. */
    public final void search(String query) {
        lastQuery = query;
        NewspaperFilter filter = NewspaperFilters.createDefault();
        filter.searchText = query;
        final LoadState.Loading<List<IssueInfo>> loading = new LoadState.Loading<>();
        state = loading;
        stateLiveData.k(loading);
        disposables.d();
        disposables.c(AppContainer.getInstance().getCatalogRepository().loadNewspapers(filter)
                .F(yo.a_2.c).u(do_.a_2.a())
                .D(items -> {
                    if (stateLiveData.d() == loading) {
                        LoadState<List<IssueInfo>> success = new LoadState.LoadStateSuccess<>(items, false);
                        state = success;
                        itemsState = success;
                        stateLiveData.k(success);
                    }
                }, error -> {
                    if (stateLiveData.d() == loading) {
                        String message = error.getMessage() != null ? error.getMessage() : "";
                        LoadState<List<IssueInfo>> failure = new LoadState.LoadStateFailure<>(message, true);
                        state = failure;
                        stateLiveData.k(failure);
                    }
                }));
    }

    @Override
    public void onCleared() {
        disposables.dispose();
    }
}
