/*
 * Caches issue lists per service and key string, where the string holds one or more cids. Each key
 * has a subject with its current LoadState. getIssues, loadFirstPage and loadAllIssues start loads
 * through loadIssues, which builds a NewspaperFilter from the key, runs the load and hands the
 * result to IssuesLoadedConsumer or LoadErrorConsumer. Section lists are kept apart as plain
 * LoadState values per service and Section. Sign-out and sign-in events prune or reload the cache.
 */
package app.catalog2;

import app.api.ConfigCallable;
import app.auth2.LoadState;
import app.auth2.ValueHolder;
import bus.EventBus;
import app.component2.AppContainer;
import events.LoginEvent;
import events.LogoutEvent;
import ee.MirovikLoadTask;
import app.loaders.LoadErrorConsumer;
import app.loaders.SectionIssuesConsumer;
import app.reader.newspaper.IssueInfo;
import app.rx.FilteredStateConsumer;
import app.rx.StateFilter;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.TaskDispatcher;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.CidFilter;
import com.evsanor.pressreader.android.publications.model.PubHubConfigurationKt;
import com.evsanor.pressreader.android.publications.model.Section;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import pp.d0_2;

public final class LatestIssuesRepository {
    /**
     * loadAllIssues compares against this: a loaded list whose size equals it starts a full load.
     */
    public final int pageSize;
    public final int maxIssues;
    /**
     * Holds the load observers and both event subscriptions.
     */
    public final eo.a_2 disposables;
    public final kotlin.Lazy servicesLazy;
    public final HashMap<kotlin.Pair<Service, String>, Date> lastUpdated;
    /**
     * One subject per key, created Idle by getSubject on first use; getIssues and isLoading read
     * its current value.
     */
    public final HashMap<kotlin.Pair<Service, String>, zo.a_2<LoadState<List<IssueInfo>>>> issuesByKey;
    /**
     * Set when getIssues is asked for a key whose load is already running.
     */
    public final HashMap<kotlin.Pair<Service, String>, Boolean> refreshedKeys;
    /**
     * Section lists are stored as plain states rather than subjects; a missing entry counts as
     * Idle when a load starts.
     */
    public final HashMap<kotlin.Pair<Service, Section>, LoadState<List<IssueInfo>>> sectionIssuesByKey;
    public final HashMap<kotlin.Pair<Service, Section>, Boolean> refreshedSections;
    /**
     * True when pageSize is positive, as it is with the default of 31.
     */
    public final boolean hasMultipleLimit;

    // Bits of the mask select the default values.
    public LatestIssuesRepository(int pageSize, int mask) {
        // Mask bit 1 replaces the pageSize argument with 31, and bit 2 sets maxIssues to 1000
        // instead of 0. The no-argument constructor passes mask 3, which gives 31 and 1000.
        if ((mask & 1) != 0) {
            pageSize = 31;
        }
        int maxIssues = (mask & 2) != 0 ? 1000 : 0;
        this.pageSize = pageSize;
        this.maxIssues = maxIssues;
        this.disposables = new eo.a_2();
        this.servicesLazy = (kotlin.Lazy) cp.e_2.b(ServiceListProvider.INSTANCE);
        this.lastUpdated = new HashMap<>();
        this.issuesByKey = new HashMap<>();
        this.refreshedKeys = new HashMap<>();
        this.sectionIssuesByKey = new HashMap<>();
        this.refreshedSections = new HashMap<>();
        this.hasMultipleLimit = pageSize > 0;
        // Sign-out goes to RepositoryEventConsumer kind 0 and sign-in to TaskDispatcher kind 3;
        // both subscriptions are kept in disposables.
        this.disposables.c(EventBus.INSTANCE.listen(LogoutEvent.class).j(do_.a_2.a()).k(new RepositoryEventConsumer(this, 0)));
        this.disposables.c(EventBus.INSTANCE.listen(LoginEvent.class).j(do_.a_2.a()).k(new TaskDispatcher(this, 3)));
    }

    /**
     * Empties all five maps and then acts on disposables, which holds the load observers and both
     * event subscriptions.
     */
    public final void clear() {
        this.refreshedKeys.clear();
        this.issuesByKey.clear();
        this.lastUpdated.clear();
        this.refreshedSections.clear();
        this.sectionIssuesByKey.clear();
        this.disposables.d();
    }

    /**
     * After a sign-in: reloads the first page of every cached key, so the lists reflect the new
     * account. Keys still loading are skipped by loadFirstPage.
     */
    public final void refresh() {
        // loadFirstPage calls getSubject, which can add to issuesByKey, so the loop walks a copy
        // of the keys rather than the live key set.
        for (kotlin.Pair<Service, String> key : new java.util.ArrayList<>(this.issuesByKey.keySet())) {
            loadFirstPage(key, null);
        }
    }

    /**
     * Drops the cached lists, both subjects and section states, of any service no longer among the
     * service manager's services.
     */
    public final void removeStaleEntries() {
        List<Service> services = AppContainer.getInstance().getServiceManager().getServices();
        Iterator<Map.Entry<kotlin.Pair<Service, String>, zo.a_2<LoadState<List<IssueInfo>>>>> iterator = this.issuesByKey.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<kotlin.Pair<Service, String>, zo.a_2<LoadState<List<IssueInfo>>>> entry = iterator.next();
            Object service = entry.getKey().getFirst();
            if (!services.contains(service)) {
                // Removal goes through the iterator, the one way to delete from a HashMap during
                // iteration without a ConcurrentModificationException.
                iterator.remove();
            }
            this.refreshedKeys.remove(entry.getKey());
        }
        Iterator<Map.Entry<kotlin.Pair<Service, Section>, LoadState<List<IssueInfo>>>> sectionIterator = this.sectionIssuesByKey.entrySet().iterator();
        while (sectionIterator.hasNext()) {
            Map.Entry<kotlin.Pair<Service, Section>, LoadState<List<IssueInfo>>> entry = sectionIterator.next();
            Object service = entry.getKey().getFirst();
            if (!services.contains(service)) {
                sectionIterator.remove();
            }
            this.refreshedSections.remove(entry.getKey());
        }
    }

    /**
     * After a sign-out: drops the cached issues (and their refreshed flags and dates) of every
     * service the user is no longer signed in to, so no subscriber-only list stays on screen.
     */
    public final void removeUnsubscribedKeys() {
        List<Service> authorized = AppContainer.getInstance().getServiceManager().getAuthorizedServices();
        Iterator<kotlin.Pair<Service, String>> keys = this.issuesByKey.keySet().iterator();
        while (keys.hasNext()) {
            kotlin.Pair<Service, String> key = keys.next();
            if (!authorized.contains(key.getFirst())) {
                keys.remove();
                this.refreshedKeys.remove(key);
                this.lastUpdated.remove(key);
            }
        }
        Iterator<kotlin.Pair<Service, Section>> sectionKeys = this.sectionIssuesByKey.keySet().iterator();
        while (sectionKeys.hasNext()) {
            kotlin.Pair<Service, Section> key = sectionKeys.next();
            if (!authorized.contains(key.getFirst())) {
                sectionKeys.remove();
                // Section entries have no lastUpdated date, so only the refreshed flag goes with
                // them.
                this.refreshedSections.remove(key);
            }
        }
    }

    // The second part of the key holds one or more comma-separated cids.
    public final List<String> splitCids(kotlin.Pair<Service, String> key) {
        // ds.t_2.o1 with ',' chooses the path: either ds.t_2.F1 splits the string at ',' or the
        // whole string becomes a one-element list.
        return ds.t_2.o1(key.getSecond(), ',') ? ds.t_2.F1(key.getSecond(), new char[]{','}) : java.util.Collections.singletonList(key.getSecond());
    }

    /**
     * Returns whether a full load started. It returns false when the state passes d0_2.Y. For a
     * state passing d0_2.W, it also returns false unless the list from d0_2.o holds exactly
     * pageSize issues. With pageSize 31, a list of 31 issues reloads, 20 do not, and a missing
     * list counts as 0.
     */
    public final boolean loadAllIssues(kotlin.Pair<Service, String> key) {
        LoadState<List<IssueInfo>> loadState = (LoadState) getSubject(key).v();
        if (d0_2.Y(loadState)) {
            return false;
        }
        if (d0_2.W(loadState)) {
            List list = (List) d0_2.o(loadState);
            if ((list != null ? list.size() : 0) != this.pageSize) {
                return false;
            }
        }
        ju.a_2.a_3 logger = ju.a_2.a;
        logger.o("LatestIssuesRepository");
        logger.a("Loading all issues");
        // Passes false as firstPage, unlike loadFirstPage and getIssues, with a callback that
        // ignores the result.
        loadIssues(key, IgnoreIssuesResult.INSTANCE, false);
        return true;
    }

    /**
     * Starts a first-page load only when the subject holds a state that is not Loading, so a call
     * made during a load does not start another. A non-null callback is attached to the subject
     * through FilteredStateConsumer even when no load started.
     */
    public final void loadFirstPage(kotlin.Pair<Service, String> key, kotlin.jvm.functions.Function1<? super LoadState<List<IssueInfo>>, kotlin.Unit> callback) {
        zo.a_2<LoadState<List<IssueInfo>>> subject = getSubject(key);
        LoadState<List<IssueInfo>> loadState = subject.v();
        if (loadState != null && !(loadState instanceof LoadState.LoadStateLoading)) {
            ju.a_2.a_3 logger = ju.a_2.a;
            logger.o("LatestIssuesRepository");
            logger.a("Loading first page of issues");
            loadIssues(key, IgnoreFirstPageResult.INSTANCE, true);
        }
        if (callback != null) {
            eo.a_2 compositeDisposable = this.disposables;
            StateFilter filter = StateFilter.INSTANCE;
            // The holder lets FilteredStateConsumer reach its own subscription, which exists only
            // after the consumer is built. That subscription is added to disposables only if it is
            // not already disposed when subscribe returns.
            ValueHolder holder = new ValueHolder<>();
            holder.value = subject.n(do_.a_2.a()).o(new FilteredStateConsumer(filter, callback, compositeDisposable, holder, 0));
            if (!((jo.k_2) holder.value).isDisposed()) {
                compositeDisposable.c((eo.b_2) holder.value);
            }
        }
    }

    public final void loadIssues(kotlin.Pair<Service, String> key, kotlin.jvm.functions.Function1<? super LoadState<List<IssueInfo>>, kotlin.Unit> callback, boolean firstPage) {
        zo.a_2<LoadState<List<IssueInfo>>> subject = getSubject(key);
        // The previous state is read before anything changes it, because IssuesMergeFunction and
        // LoadErrorConsumer both receive that earlier state.
        LoadState<List<IssueInfo>> previousState = subject.v();
        Service service = key.getFirst();
        subject.c(d0_2.v0(previousState));
        List<String> cids = splitCids(key);
        NewspaperFilter.Category category = NewspaperFilter.Category.All;
        NewspaperFilter.SortType sortType = NewspaperFilter.SortType.Date;
        // With one cid, the cid field comes from dp.q_2.o1 and the list is dp.s_2.b. With two or
        // more cids, the cid field is null and the list holds them all, so "a,b" gives null and
        // [a, b].
        String cid = cids.size() > 1 ? null : dp.q_2.o1(cids);
        List cidList = cids.size() <= 1 ? dp.s_2.b : cids;
        List serviceList = Collections.singletonList(key.getFirst());
        // Category All, sorted by date, empty search text, limited to the key's one service.
        NewspaperFilter newspaperFilter = new NewspaperFilter(category, "", sortType, null, cid, false, true, cidList, serviceList, -176168968);
        // The same list goes to FilterSourceMapper, IssuesMergeFunction and IssuesLoadedConsumer,
        // so every step of this load shares it; each load gets a new list.
        ArrayList issues = new ArrayList<>();
        eo.a_2 compositeDisposable = this.disposables;
        // MirovikLoadTask for the service runs first. FilterSourceMapper kind 2 then maps its
        // result with the filter, and IssuesMergeFunction finishes with the previous state and
        // firstPage.
        MirovikLoadTask loadTask = new MirovikLoadTask(service, 3);
        po.o_2 fromCallable = new po.o_2<>(loadTask);
        FilterSourceMapper pageFunction = new FilterSourceMapper(issues, this, newspaperFilter, 2);
        po.m_2 pageSingle = new po.m_2<>(fromCallable, pageFunction);
        IssuesMergeFunction mergeFunction = new IssuesMergeFunction(issues, previousState, this, key, firstPage);
        co.v_2 single = new po.m_2<>(pageSingle, mergeFunction).F(yo.a_2.b).u(do_.a_2.a());
        IssuesLoadedConsumer onSuccess = new IssuesLoadedConsumer(this, key, issues, firstPage, callback, previousState, subject);
        LoadErrorConsumer onError = new LoadErrorConsumer(previousState, subject, callback, 1);
        jo.g_2 observer = new jo.g_2<>(onSuccess, onError);
        single.d(observer);
        compositeDisposable.c(observer);
    }

    /**
     * Returns the state after any load it starts. A key already Loading is only marked in
     * refreshedKeys. A state passing d0_2.c0 gets a first-page load, and the subject is read
     * again, so the caller receives the state loadIssues left.
     */
    public final LoadState<List<IssueInfo>> getIssues(kotlin.Pair<Service, String> key, kotlin.jvm.functions.Function1<? super LoadState<List<IssueInfo>>, kotlin.Unit> callback) {
        zo.a_2<LoadState<List<IssueInfo>>> subject = getSubject(key);
        LoadState<List<IssueInfo>> loadState = subject.v();
        if (loadState instanceof LoadState.LoadStateLoading) {
            this.refreshedKeys.put(key, Boolean.TRUE);
        } else if (d0_2.c0(loadState)) {
            loadIssues(key, callback, true);
            loadState = subject.v();
        }
        return loadState;
    }

    /**
     * Follows the same pattern as getIssues for sections, but this method writes the Loading state
     * into sectionIssuesByKey itself, starting from the entry or from a fresh Idle state when
     * there is none.
     */
    public final LoadState<List<IssueInfo>> getSectionIssues(kotlin.Pair<Service, Section> key, kotlin.jvm.functions.Function1<? super LoadState<List<IssueInfo>>, kotlin.Unit> callback) {
        LoadState<List<IssueInfo>> loadState = this.sectionIssuesByKey.get(key);
        if (loadState instanceof LoadState.LoadStateLoading) {
            this.refreshedSections.put(key, Boolean.TRUE);
        } else if (d0_2.c0(loadState)) {
            LoadState<List<IssueInfo>> current = this.sectionIssuesByKey.get(key);
            LoadState previousState = current == null ? new LoadState.LoadStateIdle<>() : current;
            Service service = key.getFirst();
            this.sectionIssuesByKey.put(key, LoadState.toLoading(previousState, null, false, 3, null));
            // Cid filtering is on unless the section's cid filter is CidFilter.All, and the sort
            // comes from the section's configured sort.
            boolean filterByCid = !(key.getSecond().getCidFilter() instanceof CidFilter.All);
            NewspaperFilter.Category category = NewspaperFilter.Category.All;
            NewspaperFilter.SortType sortType = PubHubConfigurationKt.toNewspaperFilterSortType(key.getSecond().getSort());
            List serviceList = Collections.singletonList(key.getFirst());
            NewspaperFilter newspaperFilter = new NewspaperFilter(category, "", sortType, null, null, filterByCid, false, null, serviceList, -134250504);
            ArrayList issues = new ArrayList<>();
            eo.a_2 compositeDisposable = this.disposables;
            // ConfigCallable kind 2 runs first, then FilterSourceMapper kind 1; unlike loadIssues
            // there is no merge step.
            ConfigCallable loadTask = new ConfigCallable(service, 2);
            po.o_2 fromCallable = new po.o_2<>(loadTask);
            FilterSourceMapper pageFunction = new FilterSourceMapper(issues, this, newspaperFilter, 1);
            co.v_2 single = new po.m_2<>(fromCallable, pageFunction).F(yo.a_2.b).u(do_.a_2.a());
            SectionIssuesConsumer onSuccess = new SectionIssuesConsumer(this, key, issues, previousState, callback, 1);
            SectionLoadErrorConsumer onError = new SectionLoadErrorConsumer(previousState, this, key, callback, 1);
            jo.g_2 observer = new jo.g_2<>(onSuccess, onError);
            single.d(observer);
            compositeDisposable.c(observer);
            // Read again after the load starts, so the returned state comes from the map and not
            // from the value read before the load.
            loadState = this.sectionIssuesByKey.get(key);
        }
        return loadState;
    }

    /** The issues of key as they load (its subject); with update this limits how often key reloads. */
    /**
     * The issues of key as they load: starts the first page when it is due (see getIssues) and
     * answers the subject that each later state goes to.
     */
    public final zo.a_2<LoadState<List<IssueInfo>>> getLatestIssues(kotlin.Pair<Service, String> key) {
        getIssues(key, null);
        return getSubject(key);
    }

    /**
     * Returns the subject itself, creating it Idle for a new key; unlike getLatestIssues,
     * observing never starts a load.
     */
    public final co.p_2<LoadState<List<IssueInfo>>> observe(kotlin.Pair<Service, String> key) {
        return getSubject(key);
    }

    /** Loads the first page of key again unless a load runs; callback (may be null) hears the result. */
    public final void update(kotlin.Pair<Service, String> key, kotlin.jvm.functions.Function1<? super LoadState<List<IssueInfo>>, kotlin.Unit> callback) {
        loadFirstPage(key, callback);
    }

    /**
     * Every caller for a key shares one subject, so a key can be observed before anything loads.
     */
    public final zo.a_2<LoadState<List<IssueInfo>>> getSubject(kotlin.Pair<Service, String> key) {
        zo.a_2 subject = this.issuesByKey.get(key);
        if (subject == null) {
            subject = zo.a_2.u(new LoadState.LoadStateIdle<>());
            this.issuesByKey.put(key, subject);
        }
        return subject;
    }

    public LatestIssuesRepository() {
        // Mask 3 sets bit 1, so the 0 passed as pageSize is replaced by 31.
        this(0, 3);
    }

    /** Whether the issues of the key are being loaded. */
    public final boolean isLoading(kotlin.Pair<Service, String> key) {
        zo.a_2<LoadState<List<IssueInfo>>> subject = this.issuesByKey.get(key);
        // Unlike getSubject, a key never seen answers false without creating a subject.
        return subject != null && subject.v() instanceof LoadState.LoadStateLoading;
    }
}
