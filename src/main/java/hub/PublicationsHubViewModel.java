/*
 * Drives a publications hub screen: it builds a NewspaperFilter from its mode flags, loads issues
 * through NewspaperFiltersRepository and keeps the result in stateLiveData as PublicationData,
 * alongside RSS state, a title-count flag and the selected cid. loadNewspapers routes each filter
 * result to handleNewspapers, which updates the selection and runs a NewspaperFetcher whose output
 * goes to NewspapersConsumer. ResultHandler feeds per-title latest issues into onNewspapersLoaded
 * and ItemsHandler feeds filtered lists into onFilteredNewspapers; both merge into PublicationData
 * taken from stateLiveData. onCleared releases the subscriptions, observer and caches this object
 * holds, including the selected CidState's.
 */
package hub;

import androidx.lifecycle.v_2;

import app.component2.AppContainer;

import callbacks.StateCallback;

import app.catalog2.LatestIssuesRepository;
import app.catalog2.NewspaperFiltersRepository;

import app.collections.CollectionsViewModel;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.publications.model.CidFilter;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.PubHubConfiguration;
import com.evsanor.pressreader.android.publications.model.Section;
import com.evsanor.pressreader.android.publications.model.Type;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.pacificmagazines.newidea.R;

import app.auth2.LoadState;
import app.auth2.ResourceManager;

import consumers.CallbackConsumer;

import kotlin.Pair;
import kotlin.Unit;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import library.DisposingViewModel;

import app.reader.newspaper.IssueInfo;

import notifications.ShowRequestNotificationPermissionUseCase;

import kotlin.jvm.functions.Function1;

import pp.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.publications.PublicationData;

import rss.RssFeedController;

import selection.CidState;

import services.ServiceHolder;

import app.settings.AppConfig;

public final class PublicationsHubViewModel extends DisposingViewModel {

    public enum ExpandState {
        None,
        Opened,
        Closed
    }

    public final ResourceManager resourcesManager;
    public final ShowRequestNotificationPermissionUseCase permissionUseCase;
    public final AppConfig.PublicationDetailsSupplementsSort viewMode;
    public final RssFeedController rssFeed;

    public final NewspaperFiltersRepository loader;

    public final v_2<LoadState<PublicationData>> stateLiveData;
    public final v_2<Integer> issueCountLive;
    public final v_2<Boolean> titleCountLive;

    public CollectionsViewModel feed;
    public final AppConfig settings;
    public boolean favoritesEnabled;
    public Boolean singleTitle;
    public final eo.a_2 disposables3 = new eo.a_2();
    public final LatestIssuesRepository latestIssuesPaging;
    public final boolean isAllType;
    /**
     * Replaced in handleNewspapers whenever the first loaded issue has a different cid; onCleared
     * releases the disposables of whichever CidState is held at that point.
     */
    public CidState selectedCidPair;
    public ExpandState expandState = ExpandState.None;
    /**
     * Starts true; picks the LatestIssueDates filter in loadNewspapers and the false-flagged items
     * in onFilteredNewspapers, and is read by EmptyStateMapper and ErrorMapper on every apply.
     */
    public boolean latestIssuesMode;
    public final v_2<LoadState<List<String>>> rssState;
    public final v_2<HubState> hubState;
    public Collection collection;
    public Boolean favoritesFlag;
    public String title;
    /**
     * Registered with observeForever at most once, guarded by the null check in handleNewspapers,
     * and removed in onCleared using this same instance.
     */
    private StateCallback hubItemsObserver;

    public PublicationsHubViewModel(ResourceManager resourcesManager,
                                    ShowRequestNotificationPermissionUseCase permissionUseCase) {
        this.resourcesManager = resourcesManager;
        this.permissionUseCase = permissionUseCase;
        settings = AppContainer.getInstance().getConfig();
        // Copied once here, whereas onFilteredNewspapers rereads the favorites setting from the
        // config on every call, so the two can differ if the config changes.
        favoritesEnabled = AppContainer.getInstance().getConfig().onboardingSettings.favoritesEnabled;

        loader = new NewspaperFiltersRepository(null);

        latestIssuesPaging = new LatestIssuesRepository(resourcesManager.getInteger(R.integer.publications_latest_issues_count), 2);

        viewMode = AppContainer.getInstance().getConfig().oemBuildParams.supplementsSort;

        // The collections view model starts loading right away, but only when a Service is
        // available; the Disposable from A() goes into its own disposables, which onCleared
        // releases through feed.
        CollectionsViewModel collectionsViewModel = new CollectionsViewModel(resourcesManager);
        collectionsViewModel.init("", null, null);

        Service service = ServiceHolder.getService();
        if (service != null) {
            Disposable subscription = collectionsViewModel.loadCollections(service, null).A();
            collectionsViewModel.disposables.c(subscription);
        }

        feed = collectionsViewModel;

        // With this flag on, the first loadNewspapers uses a LatestIssueDates filter sorted by
        // date.
        latestIssuesMode = true;

        Section firstOrNull = dp.q_2.q1(PubHubConfiguration.Companion.getOem_home().getItems());
        // True only when dp.q_2.q1 yields a section for the OEM home configuration and that
        // section's type is Type.All; a null result gives false.
        isAllType = firstOrNull != null && firstOrNull.getType() == Type.All;
        stateLiveData = new v_2<>();
        rssFeed = new RssFeedController(resourcesManager);
        rssState = new v_2<>();
        hubState = new v_2<>();
        titleCountLive = new v_2<>();
        issueCountLive = new v_2<>();
    }

    @Override
    public final void onCleared() {
        disposables3.d();
        feed.disposables.d();
        if (hubItemsObserver != null) {
            feed.hubItemsState.removeObserver(hubItemsObserver);
            hubItemsObserver = null;
        }

        RssFeedController controller = rssFeed;
        controller.disposables.d();
        controller.feedCache.clear();
        loader.clearCache();
        latestIssuesPaging.clear();

        CidState cidState = selectedCidPair;
        if (cidState != null) {
            ((eo.a_2) cidState.disposables).d();
            ((eo.a_2) cidState.pagingDisposables).d();
        }
        super.onCleared();
    }

    public final boolean isFeatureEnabled() {
        return AppContainer.getInstance().getConfig().oemBuildParams.rssEnabled;
    }

    /**
     * Does work only for the PublicationsRSSFeed hub type and only while a Service is available;
     * each LoadState from the feed request is forwarded to rssState.
     */
    public final void loadRssPublications() {
        if (getHubType() == AppConfig.NewsFeedApi.PublicationsRSSFeed) {
            android.support.v4.media.b_2.i(rssState);
            RssFeedController controller = rssFeed;

            final class RssCallback extends Lambda implements Function1 {
                public RssCallback() {
                    super(1);
                }

                @Override
                public final Object invoke(Object obj) {
                    LoadState state = (LoadState) obj;
                    rssState.l(state);
                    return Unit.INSTANCE;
                }
            }

            RssCallback rssCallback = new RssCallback();
            Service service = ServiceHolder.getService();
            if (service != null) {
                controller.disposables.c(controller.requestFeed(service).B(new CallbackConsumer(rssCallback, controller, 4)));
            }
        }
    }

    public final void loadNewspapers() {
        Service service = ServiceHolder.getService();
        if (service == null) return;

        // The details label falls back to the placeholder string when the resource is empty.
        String categoriesName = resourcesManager.getString(R.string.newspaper_details_label);
        if (categoriesName.length() == 0) {
            categoriesName = resourcesManager.getString(R.string.newspaper_details_label_placeholder);
        }

        Section firstOrNull = dp.q_2.q1(PubHubConfiguration.Companion.getOem_home().getItems());
        // Set when the first section's cid filter is CidFilter.All; a missing section or any other
        // filter type gives false.
        boolean isSingleCidFilter = (firstOrNull != null ? firstOrNull.getCidFilter() : null) instanceof CidFilter.All;
        NewspaperFilter filter;
        // latestIssuesMode takes priority over favorites. Example: latestIssuesMode false,
        // favoritesEnabled true and newsFeedApi None give Favorites sorted by Order; any other
        // newsFeedApi sorts by Date; both flags off give All sorted by Order.
        if (latestIssuesMode) {
            filter = new NewspaperFilter(NewspaperFilter.Mode.LatestIssueDates);
            filter.setSort(NewspaperFilter.Sort.Date);
        } else if (favoritesEnabled) {
            filter = new NewspaperFilter(NewspaperFilter.Mode.Favorites);
            AppConfig.NewsFeedApi feedApi = settings.oemBuildParams.newsFeedApi;
            NewspaperFilter.Sort value;
            switch (feedApi) {
                case None:
                    value = NewspaperFilter.Sort.Order;
                    break;
                default:
                    value = NewspaperFilter.Sort.Date;
                    break;
            }
            filter.setSort(value);
        } else {
            filter = new NewspaperFilter(NewspaperFilter.Mode.All);
            filter.setSort(NewspaperFilter.Sort.Order);
        }

        filter.setService(service);
        filter.title = categoriesName;
        filter.serviceId = service.getId();
        // Both restriction flags get the same value, the negation of isSingleCidFilter: a
        // CidFilter.All section leaves issues and cids unrestricted.
        filter.issuesCidRestricted = filter.cidRestricted = !isSingleCidFilter;

        NewspaperFilter resultFilter = filter;

        final class FilterResultCallback extends Lambda implements Function1 {
            public FilterResultCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                LoadState state = (LoadState) obj;
                handleNewspapers(state, resultFilter);
                return Unit.INSTANCE;
            }
        }

        FilterResultCallback resultHandler = new FilterResultCallback();

        LoadState<List<IssueInfo>> result = loader.loadFilter(filter, resultHandler);

        // A non-null value returned by loadFilter is handled right away with the same filter that
        // later callback results use.
        if (result != null) {
            handleNewspapers(result, filter);
        }
    }

    public final AppConfig.NewsFeedApi getHubType() {
        AppConfig config = AppContainer.getInstance().getConfig();
        AppConfig.NewsFeedApi newsFeedApi = config.oemBuildParams.newsFeedApi;
        return newsFeedApi;
    }

    public final void refresh() {
        // Clearing the loader's cache first makes loadNewspapers request the filter again;
        // postState then hands a new HubState.Loaded to hubState.
        loader.clearCache();
        loadNewspapers();
        postState();
    }

    /**
     * synchronized keeps concurrent calls from interleaving their updates to the shared
     * latestIssues map and the completeness check below.
     */
    public final synchronized void onNewspapersLoaded(LoadState<List<IssueInfo>> list, Pair<Service, String> pair) {
        Service current = AppContainer.getInstance().getServices().getCurrent();
        // Results whose Service differs from the current one are dropped without touching any
        // state.
        if (!Intrinsics.areEqual(pair.getFirst(), current)) return;

        if (list instanceof LoadState.LoadStateFailure)
            stateLiveData.k(new LoadState.LoadStateFailure<PublicationData>("", true, null, false, 28));

        if (list instanceof LoadState.LoadStateError) {
            // When pp.d0_2.o yields no PublicationData from the current state, the incoming issues
            // are discarded and an empty-message failure goes to stateLiveData instead.
            PublicationData value = (PublicationData) pp.d0_2.o(stateLiveData.d());
            if (value != null) {
                Map latestIssues = value.latestIssues;
                Iterable issues = (Iterable) ((LoadState.LoadStateError<List<IssueInfo>>) list).data;
                // Each issue becomes a HubItem.Newspaper with false as its second argument, and
                // the list replaces any earlier entry stored under the pair's String key.
                ArrayList items = new ArrayList<>(dp.m_2.Z0(issues));
                for (IssueInfo issue : (Iterable<IssueInfo>) issues) {
                    items.add(new HubItem.Newspaper(issue, false, false, false, false, 28, null));
                }
                latestIssues.put(pair.getSecond(), items);
                List<HubItem.Newspaper> newspapers = value.newspapers;
                boolean highligth = true;

                // Publish only once every shown newspaper has its latest issues
                for (HubItem.Newspaper newspaper : newspapers) {
                    String cid = newspaper.getNewspaper().cid;
                    if (value.latestIssues.get(cid) == null) {
                        highligth = false;
                    }
                }
                if (highligth)
                    stateLiveData.k(new LoadState.LoadStateError<PublicationData>(value, false));
            } else
                stateLiveData.k(new LoadState.LoadStateFailure<PublicationData>("", true, null, false, 28));
        }
    }

    /**
     * Issues are merged only when stateLiveData already holds PublicationData; otherwise the
     * incoming state is passed on carrying null.
     */
    public final void onFilteredNewspapers(LoadState<List<IssueInfo>> result) {
        LoadState<PublicationData> value = stateLiveData.d();
        PublicationData oldData = null;
        if (value != null) oldData = value.getData();
        List<IssueInfo> newData = (List<IssueInfo>) result.getData();

        if (newData != null) {
            int oldSize = oldData != null && oldData.newspapers != null ? oldData.newspapers.size() : 0;
            // isSingle is true when more than one newspaper is already shown. Example: two shown
            // newspapers give every item true as its second argument; zero or one, with
            // latestIssuesMode on, give false.
            boolean isSingle = oldSize > 1;
            PublicationData finalOldData = oldData;
            if (finalOldData != null) {
                List<IssueInfo> list = newData;
                if (AppContainer.getInstance().getConfig().onboardingSettings.favoritesEnabled) {
                    // Keep one issue per cid
                    HashSet seenKeys = new HashSet();
                    ArrayList uniqueIssues = new ArrayList();

                    // The first issue of each cid wins, in list order. Example: cids A, A, B give
                    // two items; A, A gives one unique item, so the original list is kept.
                    for (Object item : list) {
                        if (seenKeys.add(((IssueInfo) item).cid))
                            uniqueIssues.add(item);
                    }

                    if (uniqueIssues.size() > 1) {
                        list = uniqueIssues;
                    }
                }

                ArrayList newspapers = new ArrayList(dp.m_2.Z0(list));
                for (IssueInfo issue : list) {
                    HubItem.Newspaper newspaper = this.latestIssuesMode && !isSingle ? new HubItem.Newspaper(issue, false, false, false, false, 28, null) : new HubItem.Newspaper(issue, true, false, false, false, 28, null);

                    newspapers.add(newspaper);
                }

                // The existing PublicationData is changed in place before the new state is handed
                // to stateLiveData below.
                finalOldData.issues = newspapers;
            }
        }

        // Runs on every call, including when the result or the old state has no data.
        stateLiveData.k(result.replaceData(oldData));
    }

    /**
     * Unlike refresh, clears latest-issues paging instead of the loader cache, and resets both RSS
     * controller states to idle before reloading RSS.
     */
    public final void reset() {
        latestIssuesPaging.clear();
        loadNewspapers();
        postState();

        RssFeedController controller = rssFeed;
        controller.itemsState = new LoadState.LoadStateIdle<>();
        controller.feedState = new LoadState.LoadStateIdle<>();
        loadRssPublications();
    }

    public final void handleNewspapers(LoadState<List<IssueInfo>> result,
                                       NewspaperFilter filter) {
        List<IssueInfo> list;
        List<HubItem.Newspaper> newspapers;
        Boolean handled;
        // Only a result carrying a list does the selection and fetch work; one without data falls
        // through to the loading and failure handling at the end.
        if ((list = result.getData()) != null) {
            LoadState<PublicationData> loadState = this.stateLiveData.d();
            // Update the selection only while no newspapers are shown yet
            boolean data = loadState == null || !pp.d0_2.P(loadState);
            if (!data) {
                PublicationData oldData = loadState.getData();
                data = oldData != null && (newspapers = oldData.newspapers) != null && newspapers.isEmpty();
            }
            if (data) {

                // Example: a list of three issues sets true, a single issue false.
                titleCountLive.l((list.size() > 1));
                IssueInfo first = dp.q_2.q1(list);
                if (first != null) {
                    CidState cidState = this.selectedCidPair;
                    String selectedCid = cidState != null ? cidState.cid : null;

                    // ^ true negates the equality, so a new CidState is made only when the first
                    // issue's cid differs from the selected one; a null selection differs from any
                    // non-null cid.
                    if (Intrinsics.areEqual(selectedCid, first.cid) ^ true) {
                        String newCid = first.cid;

                        CidState newState = new CidState(newCid, latestIssuesPaging);
                        this.selectedCidPair = newState;
                    }
                }

                // The hub items observer is attached only for hub types other than
                // PublicationsRSSFeed and None, and only once.
                if (getHubType() != AppConfig.NewsFeedApi.PublicationsRSSFeed &&
                        getHubType() != AppConfig.NewsFeedApi.None && hubItemsObserver == null) {
                    hubItemsObserver = new StateCallback(this, 3);
                    feed.hubItemsState.observeForever(hubItemsObserver);
                }
            }

            eo.a_2 disposables = this.disposables;
            NewspaperFilter finalfilter = filter;
            // Runs for every non-null list, whether or not the selection changed; the
            // NewspaperFetcher's output goes to NewspapersConsumer and the Disposable is kept in
            // the inherited disposables.
            NewspaperFetcher newspaperFetcher = new NewspaperFetcher(this, list, finalfilter, 0);
            disposables.c(new po.o_2<>(newspaperFetcher).F(yo.a_2.b).u(do_.a_2.a()).C(new NewspapersConsumer(this, 1)));

            handled = true;
        } else handled = null;

        if (handled == null) {
            if (result instanceof LoadState.LoadStateLoading) {
                v_2<LoadState<PublicationData>> stateLive = this.stateLiveData;
                // A loading result replaces the state with what pp.d0_2.v0 derives from the
                // current one; a failure gets an empty-message failure, and any other state
                // without data changes nothing.
                stateLive.k(pp.d0_2.v0(stateLive.d()));
            } else if (result instanceof LoadState.LoadStateFailure)
                this.stateLiveData.k(new LoadState.LoadStateFailure<PublicationData>("", true, null, false, 28));
        }
    }

    public final void postState() {
        hubState.k(new HubState.Loaded());
    }

}
