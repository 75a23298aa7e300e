/*
 * Caches the load state of each filter's issue list. loadFilter starts a load for a filter and
 * records it as loading. FilterResultHandler and ResourceErrorHandler later write the outcome back
 * into filterResults and call the completion. loadingFlags marks filters requested again while
 * loading, so the success handler loads them once more when the load finishes. The constructor
 * listens for logout, login, catalog-changed and services-changed events, each through a consumer
 * given this repository. clearCache, removeFiltered and retainServices drop cached entries.
 */
package app.catalog2;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileEventConsumer;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.api.ConfigCallable;
import app.auth.OwnerEventConsumer;
import app.auth2.LoadState;
import app.bus.FilterEventConsumer;
import app.component2.AppContainer;
import bus.EventBus;
import ee.HotspotManager;
import app.reader.newspaper.IssueInfo;
import events.CatalogChangedEvent;
import events.LoginEvent;
import events.LogoutEvent;
import app.events.ServicesChangedEvent;

public final class NewspaperFiltersRepository {
    public final HotspotManager localPromoter;
    public final eo.a_2 disposables;
    public final kotlin.Lazy settingsLazy;
    /**
     * A loading entry means a load for that filter is running; a load writes a success or error
     * state here when it ends.
     */
    public final HashMap<NewspaperFilter, LoadState<List<IssueInfo>>> filterResults;
    /**
     * True for a filter requested while its load ran; FilterResultHandler removes the entry and
     * loads again.
     */
    public final HashMap<NewspaperFilter, Boolean> loadingFlags;

    public NewspaperFiltersRepository(HotspotManager localPromoter) {
        this.localPromoter = localPromoter;
        disposables = new eo.a_2();
        // The catalog repository from FilterCatalogProvider; FilterSourceMapper casts it to
        // NewspaperRepository.
        settingsLazy = (kotlin.Lazy) cp.e_2.b(FilterCatalogProvider.instance);
        filterResults = new HashMap<>();
        loadingFlags = new HashMap<>();

        // The four event listeners go into the same disposables as the filter loads, so whatever
        // clearCache does to disposables applies to them too.
        disposables.c(EventBus.instance.listen(LogoutEvent.class).j(do_.a_2.a())
                .k(new CatalogEventConsumer(this, 0)));
        disposables.c(EventBus.instance.listen(LoginEvent.class).j(do_.a_2.a())
                .k(new OwnerEventConsumer(this, 5)));
        disposables.c(EventBus.instance.listen(CatalogChangedEvent.class).j(do_.a_2.a())
                .k(new FilterEventConsumer(this, 29)));
        disposables.c(EventBus.instance.listen(ServicesChangedEvent.class).j(do_.a_2.a())
                .k(new ProfileEventConsumer(this, 2)));
    }

    public final void clearCache() {
        // Pending reload flags are cleared before the results, so no handler finds a flag for a
        // result that is gone.
        loadingFlags.clear();
        clearResults();
        disposables.d();
    }

    /** The filters that filtered accepts leave the repository (as removeFiltered). */
    public final void removeFilters(kotlin.jvm.functions.Function1<? super NewspaperFilter, Boolean> filtered) {
        removeFiltered(filtered);
    }

    public final void removeFiltered(kotlin.jvm.functions.Function1<? super NewspaperFilter, Boolean> filtered) {
        // Matching filters are collected first and removed afterwards, because removing from the
        // map while iterating its key set would throw ConcurrentModificationException.
        Iterable newspapers = filterResults.keySet();
        pp.i_2.e(newspapers, "newspapers.keys");
        ArrayList list = new ArrayList();
        for (Object filter : newspapers) {
            // The predicate's result is unboxed to boolean, so a predicate returning null would
            // throw NullPointerException here.
            if ((Boolean) ((kotlin.jvm.functions.Function1) filtered).invoke(filter)) {
                list.add(filter);
            }
        }
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            NewspaperFilter filter1 = (NewspaperFilter) iterator.next();
            filterResults.remove(filter1);
            // The flag is dropped too, so no reload is pending for a removed filter.
            loadingFlags.remove(filter1);
        }
    }

    /**
     * Drops cached results whose filter service is no longer among the available services.
     */
    public final void retainServices() {
        List<Service> services = AppContainer.getInstance().getServiceManager().getServices();

        Iterator<Map.Entry<NewspaperFilter, LoadState<List<IssueInfo>>>> iterator = filterResults.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<NewspaperFilter, LoadState<List<IssueInfo>>> entry = iterator.next();
            // A result is kept only if the service taken from its filter's services list is among
            // the available services.
            Object service = dp.q_2.o1(entry.getKey().services);
            if (!services.contains(service)) {
                // Removal goes through the iterator, which the map allows during iteration.
                iterator.remove();
            }
            // The flag is cleared for every visited filter, kept or removed, so no pending reload
            // survives this call.
            loadingFlags.remove(entry.getKey());
        }
    }

    /** The same as loadFilter: the state known now, and the completion told when the load ends. */
    public final LoadState<List<IssueInfo>> load(NewspaperFilter filter, kotlin.jvm.functions.Function1 loadCompletion) {
        return loadFilter(filter, loadCompletion);
    }

    public final LoadState<List<IssueInfo>> loadFilter(NewspaperFilter filter, kotlin.jvm.functions.Function1<? super LoadState<List<IssueInfo>>, kotlin.Unit> loadCompletion) {
        LoadState<List<IssueInfo>> listState = filterResults.get(filter);
        // A load is running: the filter is marked for a reload, the loading state is returned and
        // no second load starts.
        if (listState instanceof LoadState.LoadStateLoading) {
            loadingFlags.put(filter, true);
        } else if (pp.d0_2.c0(listState)) {
            LoadState<List<IssueInfo>> resource = filterResults.get(filter);
            // A missing state becomes idle, so toLoading and the handlers always have a state from
            // before the load to derive from.
            if (resource == null) resource = new LoadState.LoadStateIdle<>();
            // The filter's first service is the one loaded; a filter with no services starts no
            // load and keeps its state.
            Service service = (filter.services).isEmpty() ? null : (filter.services)
                    .get(0);
            if (service != null) {
                // The loading state is stored before subscribing, so a call made during the load
                // sets the reload flag instead of starting a second load.
                filterResults.put(filter, LoadState
                        .toLoading(resource, null, false, 3, null));

                // The fresh list is the empty-catalog marker: the same object goes to
                // FilterSourceMapper and FilterResultHandler, which compare by identity.
                ArrayList list = new ArrayList();
                ConfigCallable configCallable = new ConfigCallable(service, 1);
                po.o_2 deferred = new po.o_2(configCallable);
                FilterSourceMapper mapper = new FilterSourceMapper(list, this, filter, 0);
                co.v_2 s = new po.m_2(deferred, mapper)
                        .F(yo.a_2.b).u(do_.a_2.a());
                // A success goes to FilterResultHandler and a failure to ResourceErrorHandler
                // (kind 0); both get the pre-load state and the completion.
                FilterResultHandler resultHandler = new FilterResultHandler(this, filter, list, resource, loadCompletion);
                ResourceErrorHandler handler = new ResourceErrorHandler(resource, this, filter, loadCompletion, 0);
                jo.g_2 subscription = new jo.g_2(resultHandler, handler);
                s.d(subscription);
                disposables.c(subscription);
            }
            // The state is read again, so a started load returns the loading state just stored;
            // with no service the earlier state comes back.
            listState = filterResults.get(filter);
        }
        return listState;
    }

    public final void clearResults() {
        filterResults.clear();
    }
}
