package app.hub;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;
import app.auth2.ResourceManager;
import filters.FilterUiState;
import app.catalog2.ArticleSearchViewModel2;
import app.catalog2.LatestIssuesRepository;

/**
 * Holds filter state and results for the hub. It clears its pagination state and its own issue
 * repository on teardown.
 */
public final class HubViewModel extends ViewModel implements FilterOptionsSource {

    public final kotlin.Lazy pagerLazy;
    public final LatestIssuesRepository pager;
    public final ArticleSearchViewModel2 paginationState;
    public eo.a_2 disposables = new eo.a_2();
    public final v_2<FilterUiState> filters;
    public final v_2<FilterOptionsSource.FilterData> results;
    /** The thumbnail URL of the current service, posted when it has been fetched. */
    public final v_2<String> thumbnailUrlLive = new v_2<>();
    /** What the hub shows: state.current.value is the filter state selected last (see select). */
    public final Selection state = new Selection();

    /** The hub's selection. */
    public static final class Selection {
        public final Current current = new Current();
    }

    /** The filter state selected last (null before the first select). */
    public static final class Current {
        public FilterUiState value;
    }

    /** Shows the filter state given: it becomes the current one and is posted to the filters' observers. */
    public final void select(FilterUiState value) {
        this.state.current.value = value;
        this.filters.l(value);
    }

    public HubViewModel(ResourceManager resourcesManager) {
        this.pagerLazy = (kotlin.Lazy) cp.e_2.b(new kotlin.jvm.functions.Function0() {
            @Override
            public final Object invoke() {
                // This is the pagination state's pager, not the pager field built below.
                return HubViewModel.this.paginationState.getSearcher();
            }
        });
        // Covers 8 days, compared with at least 31 in PublicationViewModel.
        this.pager = new LatestIssuesRepository(8, 2);
        this.paginationState = new ArticleSearchViewModel2(true, true, 14);
        this.filters = new v_2<>();
        this.results = new v_2<>();
    }

    @Override
    public final void onCleared() {
        // All three are released here. The pager field has a separate owner from the
        // paginationState pager.
        this.disposables.d();
        this.paginationState.clear();
        this.pager.clear();
    }

    @Override
    public final LiveData getResults() {
        return this.results;
    }

    @Override
    public final v_2 getState() {
        return this.filters;
    }

    @Override
    public final LiveData<FilterOptionsSource.FilterData> getFilterData() {
        return this.results;
    }
}
