package catalog;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.auth2.LoadState;
import app.component2.AppContainer;
import app.reader.newspaper.IssueInfo;
import app.reader.newspaper.NewspaperFilters;
import kotlin.Pair;

/**
 * Loads the titles of a service's catalog that a source query names (one source id, or several
 * separated by commas) under the current filter, into results, again whenever the catalog changes. A new
 * load replaces the running one.
 */
public final class ServiceCatalogLoader {
    /** Where the results start in the list shown (0: they are the whole list). */
    public final int offset;
    /** The loader's options as the screen gave them (3: the defaults). */
    public final int options;
    /** The filter the loaded titles are shown under. */
    public NewspaperFilter filter = NewspaperFilters.createDefault();
    public final androidx.lifecycle.v_2<LoadState<PublicationsSearchResult>> results = new androidx.lifecycle.v_2<>();
    private final eo.a_2 disposables = new eo.a_2();
    /** The cids of the titles published since the last new load: the list adds a result's titles to those it shows. */
    private final java.util.Set<String> published = new java.util.HashSet<>();

    public ServiceCatalogLoader(int offset, int options) {
        this.offset = offset;
        this.options = options;
        results.k(new LoadState.LoadStateIdle<>());
    }

    /** The titles the query (service, source ids) names, under the current filter, once loaded. */
    public co.p_2<PublicationsSearchResult> load(Pair<Service, String> query) {
        final NewspaperFilter request = requestFor(query);
        return co.p_2.of(AppContainer.getInstance().getCatalogRepository().loadNewspapers(request)
                .F(yo.a_2.c)
                .t(titles -> new PublicationsSearchResult(request, new LoadState.LoadStateSuccess<>(titles, false),
                        Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, null))
                .toObservable());
    }

    private NewspaperFilter requestFor(Pair<Service, String> query) {
        NewspaperFilter request = filter.clone();
        request.setService(query.getFirst());
        List<String> sourceIds = query.getSecond().isEmpty() ? request.sourceIds : Arrays.asList(query.getSecond().split(","));
        request.sourceIds = sourceIds;
        request.sourceId = sourceIds.size() == 1 ? sourceIds.get(0) : null;
        return request;
    }

    /** Loads the titles the query (service, source ids) names; previous is the result shown so far. */
    public void load(Pair<Service, String> query, LoadState<PublicationsSearchResult> previous) {
        disposables.d();
        final NewspaperFilter request = requestFor(query);
        final LoadState.LoadStateLoading<PublicationsSearchResult> loading =
                new LoadState.LoadStateLoading<>(previous != null ? previous.getData() : null, previous != null);
        results.k(loading);
        disposables.c(AppContainer.getInstance().getCatalogRepository().loadNewspapers(request)
                .F(yo.a_2.c).u(do_.a_2.a())
                .D(titles -> {
                    if (results.d() == loading) {
                        if (previous == null) {
                            published.clear();
                        }
                        titles.removeIf(title -> !published.add(title.cid)); // a reload adds only what isn't shown yet
                        LoadState<List<IssueInfo>> newspapers = new LoadState.LoadStateSuccess<>(titles, false);
                        results.k(new LoadState.LoadStateError<>(new PublicationsSearchResult(request, newspapers,
                                Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, null), false));
                    }
                }, error -> {
                    if (results.d() == loading) {
                        String message = error.getMessage() != null ? error.getMessage() : "";
                        results.k(new LoadState.LoadStateFailure<>(message, true, loading.getData(), false));
                    }
                }));
        // a catalog sync that ends later (a new service's first) tells the screens to read it again
        disposables.c(bus.EventBus.INSTANCE.listen(events.CatalogChangedEvent.class).j(do_.a_2.a())
                .k(changed -> load(query, results.d())));
    }

    /** Stops the running load and drops the results. */
    public void clear() {
        disposables.d();
        results.k(new LoadState.LoadStateIdle<>());
    }
}
