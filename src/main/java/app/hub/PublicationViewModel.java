/*
 * Holds the state of a publication screen: which title (cid) is current, its issue lists, and its
 * subscription, favourite and refresh state, which the screen reads from the v_2 fields.
 * loadLatestIssues is the entry point. With a currentCid it calls loadIssues; otherwise it queries
 * the latest issue dates, and selectLatestFrom picks a cid and calls loadIssues. loadIssues adds
 * event listeners, the issue pager, a refresh completable and, when sync is on, a sync listener to
 * subscriptions. It then builds the edition order state that updateSubscribeState and canRefresh
 * read. onCleared undoes that setup: it hands back the adapter, calls d() on subscriptions, stops
 * sync and clears the pager.
 */
package app.hub;

import account.details.CallbackDispatcher;
import account.RefreshAction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;
import app.api.ResponseMapper;
import app.api.SubscriptionApi;
import app.component2.AppContainer;
import articles.ArticlePresenter;
import bundles.BundleRef;
import catalog.loaders.BundleRepository;
import bus.EventBus;
import favorites.FavoriteRepository;
import app.reader.newspaper.NewspaperRepository;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.FavoriteErrorHandler;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.publications.model.FavoriteStatus;
import com.evsanor.pressreader.android.publications.model.HubItem;
import combiners.PairCombiner;
import app.settings.AppConfig;
import content.ItemMatcher;
import content.Paginator;
import app.auth2.ArticleInfo;
import app.auth2.LoadState;
import app.auth2.OrderHelper;
import app.auth2.ResourceManager;
import app.auth2.ServiceManager;
import app.dispatch.DispatchingCallback;
import events.AccountEvent;
import events.ErrorMapper;
import events.LoginEvent;
import events.LogoutEvent;
import events.SubscriptionEvent;
import functions.FavoriteStatusZipper;
import app.handlers.DispatchConsumer;
import issues.IssuesAdapter;
import app.reader.newspaper.CatalogItem;
import loading.LoadConsumer;
import app.reader.newspaper.IssueInfo;
import app.reader.newspaper.NewspaperFilters;
import app.ixnotor.SubscriptionRepository;
import app.catalog2.CallbackConsumer;
import app.catalog2.LatestIssuesRepository;
import paging.LoadAction;
import app.catalog2.NewspaperFiltersRepository;
import radio.RadioMapper;
import app.reading.ResultConsumer;
import services.ServiceHolder;
import util.ListUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;

public final class PublicationViewModel extends ViewModel {

    public final BundleRepository repository;
    public final ResourceManager resourcesManager;
    public final AppConfig appConfiguration;
    public final ServiceManager serviceManager;

    /**
     * Supplies the preferred service name for findPreferredService. While it is null,
     * serviceManager is asked for a null name, and resolveService falls back to the current
     * service whenever that lookup gives null.
     */
    public PublicationDetails details;

    public final v_2<IssueInfo> currentIssue;
    /**
     * Starts as LoadStateIdle in the constructor. IssuesLoadedAction and IssuesSuccessAction
     * replace it with a success that holds the loaded list.
     */
    public final v_2<LoadState<List<IssueInfo>>> issuesState;
    public final v_2<List<HubItem.Newspaper>> relatedNewspapers;
    public final v_2<List<HubItem.Newspaper>> similarNewspapers;
    public final v_2<Boolean> isSubscribed;
    public final v_2<Boolean> loadingVisible;
    public final v_2<Boolean> errorVisible;
    public final v_2<Boolean> isOffline;
    public final v_2<FavoriteStatus> favoriteStatus;
    public final v_2<Boolean> isFavorite;
    public final v_2<String> titleText;
    public final v_2<Boolean> dataLoaded;
    public final v_2<Service> currentService;

    /**
     * Collects the observers made by loadIssues, loadFavorite and loadNewspapers, so onCleared can
     * call d() on all of them as one group. disposables below is this same object, not a second
     * group.
     */
    public final eo.a_2 subscriptions = new eo.a_2();
    /** The name the issue list callbacks use for subscriptions. */
    public final eo.a_2 disposables = subscriptions;
    /** How the screen was opened; null means the defaults (related editions are loaded). */
    public Options options;
    public final FavoriteRepository recentCache = new FavoriteRepository(5);

    /**
     * Taken from AppContainer when the view model is built. loadFavorite reads the newspaper
     * through it, while loadRelated asks AppContainer for the catalog again.
     */
    public NewspaperRepository catalog = AppContainer.getInstance().getCatalog();
    /**
     * Used only by refreshRepositories, which calls d() on it before adding each new combined
     * observer. It is kept apart from subscriptions.
     */
    public final eo.a_2 pendingSubscriptions = new eo.a_2();
    /**
     * Set true by selectCid and by both issue-list actions; nothing in this class sets it back to
     * false.
     */
    public AtomicBoolean issuesInitialized = new AtomicBoolean(false);
    /** The issues of the publication itself, and those of its supplements. */
    public final v_2<List> primaryIssues = new v_2<>();
    public final v_2<List> secondaryIssues = new v_2<>();
    /**
     * The title being shown. loadLatestIssues branches on it, selectLatestFrom overwrites it, and
     * canRefresh puts it in the list of cids to match against bundles.
     */
    public String currentCid;
    public String query;
    /**
     * Read only by the issuePageLazy initializer, so only its value at the first getIssuePager
     * call shapes the pager's day range.
     */
    public Date lastPublishedDate;
    /**
     * The supplements sort order from the OEM build parameters, copied once in the constructor.
     */
    public final AppConfig.PublicationDetailsSupplementsSort settings;
    public Paginator paginator;
    /**
     * Added to the sync manager's listeners by loadIssues, and only when syncEnabled is set.
     */
    public final StatusPairConsumer issuesListener;
    /**
     * Any true value makes canRefresh return false.
     */
    public boolean loading;
    /**
     * The adapter currently handed to currentService through f. loadIssues and onCleared pass it
     * to i before it is replaced or left behind.
     */
    public IssuesAdapter issuesSource;
    /**
     * The smallest day range the issue pager covers. The issuePageLazy initializer widens it when
     * the last issue is older.
     */
    public final int defaultDays = 31;
    public String title;
    public final kotlin.Lazy issuePageLazy;
    /**
     * Passed to go.b_2.dispose in onCleared when it is non-null.
     */
    public jo.j_2 pendingDisposable;
    /**
     * Built by prepareEdition. While it is null, updateSubscribeState changes nothing and
     * canRefresh treats the subscription pass as absent.
     */
    public OrderHelper.OrderState edition;
    /**
     * Replaced in loadIssues only when a service resolves; loadIssues then attaches a LoadConsumer
     * to it.
     */
    public zo.a_2<LoadState<List<IssueInfo>>> latestIssuesSubject;
    public final boolean canDownload;
    public final boolean canSubscribe;

    /**
     * The first call runs the lazy initializer, so lastPublishedDate at that moment fixes the day
     * range; later calls return the same pager.
     */
    public final LatestIssuesRepository getIssuePager() {
        return (LatestIssuesRepository) this.issuePageLazy.getValue();
    }

    /**
     * Starts as LoadStateIdle, like issuesState.
     */
    public final v_2<LoadState<List<IssueInfo>>> recentIssuesState;

    /**
     * When true, loadRelated returns at once without building a catalog filter.
     */
    public final boolean isFilterDisabled;

    /** Set once a cid is selected; the next loaded catalog items then post updateEvent. */
    public final AtomicBoolean awaitingLoad = new AtomicBoolean(false);
    /** Posted (true) when the screen should rebind: catalog items or mirovik status changed. */
    public final v_2<Boolean> updateEvent = new v_2<>();
    /** Whether a refresh of the title's issues is running (the refresh callbacks clear it). */
    public final v_2<Boolean> refreshing = new v_2<>();
    /** The message a finished refresh brought (empty when none). */
    public final v_2<String> message = new v_2<>();
    /** Raised when a refresh failed, online or while offline. */
    public final v_2<Boolean> refreshFailed = new v_2<>();
    public final v_2<Boolean> offlineRefreshFailed = new v_2<>();
    /** A sponsor (mirovik) pass is active for the current network. */
    public boolean mirovikAvailable;

    /** The latest issue dates query answered: its newest issue's cid is loaded. */
    @SuppressWarnings("unchecked")
    public final void handleResult(common.Resource result) {
        // The cast requires result to be a LoadState. selectLatestFrom then ignores anything but a
        // success with a non-empty list.
        selectLatestFrom((LoadState<List<IssueInfo>>) result);
    }

    /**
     * Called when the refresh for cid completed: the cid becomes the current one, its favourite
     * status loads and the screen waits for the catalog items to rebind.
     */
    public final void selectCid(String cid) {
        this.currentCid = cid;
        this.issuesInitialized.set(true);
        // Set before loadFavorite starts, so the catalog items that arrive after this point count
        // as the awaited load.
        this.awaitingLoad.set(true);
        loadFavorite(cid);
    }

    public PublicationViewModel(BundleRepository bundleRepository, ResourceManager resourcesManager, AppConfig appConfiguration, ServiceManager serviceManager) {
        this.repository = bundleRepository;
        this.resourcesManager = resourcesManager;
        this.appConfiguration = appConfiguration;
        this.serviceManager = serviceManager;
        PublicationDetails publicationDetails = details;
        currentCid = publicationDetails != null ? publicationDetails.publicationId : null;
        title = publicationDetails != null ? publicationDetails.title : null;
        query = "";
        canDownload = true;
        canSubscribe = true;
        currentIssue = new v_2<>();
        v_2<LoadState<List<IssueInfo>>> issuesState = new v_2<>();
        // Seeds the issue list state with LoadStateIdle before any load starts.
        issuesState.l(new LoadState.LoadStateIdle<>());
        this.issuesState = issuesState;
        relatedNewspapers = new v_2<>();
        similarNewspapers = new v_2<>();
        isSubscribed = new v_2<>();
        loadingVisible = new v_2<>();
        errorVisible = new v_2<>();
        isOffline = new v_2<>();
        favoriteStatus = new v_2<>();
        // isFavorite is the only flag here given a starting value, FALSE.
        isFavorite = new v_2<>(Boolean.FALSE);
        titleText = new v_2<>();
        dataLoaded = new v_2<>();
        currentService = new v_2<>();
        settings = appConfiguration.oemBuildParams.publicationDetailsSupplementsSort;
        issuesListener = new StatusPairConsumer(this, 0);
        // Covers at least defaultDays, or every day since the last published issue plus a margin of two.
        issuePageLazy = (kotlin.Lazy) cp.e_2.b(() -> {
            Date lastPublishedDate = this.lastPublishedDate;
            // One day is 86400000 ms, and the integer division drops the partial day. Last issue
            // 40 days ago: 40 + 2 = 42 beats 31, so the pager spans 42 days. Ten days ago gives
            // 12, so 31 wins. With no date, the value is 31.
            int daysSincePublished = lastPublishedDate == null ? 31 : (int)((new Date().getTime() - lastPublishedDate.getTime()) / 86400000L) + 2;
            int days = Math.max(defaultDays, daysSincePublished);
            return new LatestIssuesRepository(days, 2);
        });
        v_2<LoadState<List<IssueInfo>>> recentIssuesState = new v_2<>();
        recentIssuesState.l(new LoadState.LoadStateIdle<>());
        this.recentIssuesState = recentIssuesState;
        // !(!enabled || api == None) reduces to enabled && api != None, so this is true only when
        // the news feed is enabled with an API other than None. Both flags are read from
        // AppContainer's AppConfig, not from the appConfiguration argument.
        isFilterDisabled =
            !(!AppContainer.getInstance().getAppConfig().oemBuildParams.newsFeedEnabled ||
             AppContainer.getInstance().getAppConfig().oemBuildParams.newsFeedApi == AppConfig.NewsFeedApi.None);
    }

    /**
     * Prefers the service named in details. ServiceHolder's current service is used only when that
     * lookup returns null, and it may be null too, which loadIssues checks for.
     */
    public final Service resolveService() {
        Service preferredService = findPreferredService();
        return preferredService == null ? ServiceHolder.getCurrent() : preferredService;
    }

    public final Service findPreferredService() {
        ServiceManager serviceManager = this.serviceManager;
        PublicationDetails details = this.details;
        String preferredServiceName = details != null ? details.preferredServiceName : null;
        return serviceManager.getService(preferredServiceName);
    }

    @Override
    public final void onCleared() {
        // Hands the adapter registered in loadIssues back through currentService.i, the
        // counterpart of the f call made there.
        IssuesAdapter adapter = this.issuesSource;
        if (adapter != null) {
            this.currentService.i(adapter);
        }
        this.subscriptions.d();
        // The sync manager is stopped only when syncEnabled is set, the same condition under which
        // loadIssues added issuesListener to it.
        if (AppContainer.getInstance().getAppConfig().featureFlags.syncEnabled) {
            AppContainer.getInstance().getSyncManager().stop();
        }

        // Calling getIssuePager here builds the pager if it was never used, then clears it.
        this.getIssuePager().clear();
        jo.j_2 pendingDisposable = this.pendingDisposable;
        if (pendingDisposable != null) {
            go.b_2.dispose(pendingDisposable);
        }
    }

    /** Loads the issues again after a refresh: the current title's, or the latest ones. */
    public final void reload() {
        loadLatestIssues();
    }

    public final void loadLatestIssues() {
        // With a cid already chosen, its issues load directly. Otherwise the latest issue dates of
        // the current service decide the cid.
        String cid = currentCid;
        if (cid != null) {
            loadIssues(cid);
        }
        else {
            LoadState<List<IssueInfo>> nextState;
            Service service = ServiceHolder.getCurrent();
            if (service != null) {
                // The filter asks only for the latest issue dates, sorted by date, for the current
                // service, set both as an object and by id.
                NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Type.LatestIssueDates);
                filter.setSortOrder(NewspaperFilter.SortOrder.Date);
                filter.setService(service);
                filter.setType(filter.type);
                filter.serviceId = service.getId();
                filter.latestOnly = true;
                ResultForwarder source = new ResultForwarder(this);
                // ResultForwarder takes an answer that arrives later. A state that load returns
                // right away is passed to selectLatestFrom below. With no current service nothing
                // is queried.
                nextState = new NewspaperFiltersRepository(null).load(filter, source);
            }
            else nextState = null;
            if (nextState != null) {
                LoadState<List<IssueInfo>> state = nextState;
                selectLatestFrom(state);
            }
        }
    }

    public final void prepareEdition(String cid) {
        OrderHelper.OrderState edition = new OrderHelper.OrderState();
        edition.publicationCode = cid;
        // The service held by currentService wins; resolveService is only the fallback.
        Service service = this.currentService.d();
        if (service == null) {
            service = this.resolveService();
        }

        edition.service = service;
        // The service's own subscription info is used when present; otherwise SubscriptionApi
        // supplies a default for that service.
        ArticleInfo defaultSubscribePass = service.subscriptionInfo;
        if (defaultSubscribePass == null) {
            edition.serviceInfo = SubscriptionApi.getDefaultSubscription(service);
        }
        else {
            edition.serviceInfo = defaultSubscribePass;
        }
        // isRestored is true when a restored order exists for this cid on this service.
        // updateSubscribeState later passes it to isSubscribed.
        edition.isRestored = SubscriptionRepository.findRestoredOrder(edition.publicationCode, edition.service) != null;
        // the order the subscribe switch sends (ToggleCheckedListener): this title on this service
        edition.target = cid;
        edition.options = service;
        this.edition = edition;
    }

    public final void loadIssues(String cid) {
        // Each call builds a new Paginator for this cid over the shared issue pager.
        this.paginator = new Paginator(cid, this.getIssuePager());
        final Service service = this.resolveService();
        if (service != null) {
            // The pager is keyed by the (service, cid) pair. With no service, latestIssuesSubject
            // keeps its earlier value.
            this.latestIssuesSubject = this.getIssuePager().getLatestIssues(new kotlin.Pair<>(service, cid));
        }
        // Each listener below is built with this cid and added to subscriptions. Listeners from an
        // earlier loadIssues call are not removed here, so they stay in the group.
        this.subscriptions.c(EventBus.INSTANCE.listen(AccountEvent.class).j(do_.a_2.a()).k(new CallbackDispatcher(this, cid, 10)));
        this.subscriptions.c(EventBus.INSTANCE.listen(OrderHelper.ServiceIssue.class).j(do_.a_2.a()).k(new CallbackConsumer(this, 2)));
        this.subscriptions.c(EventBus.INSTANCE.listen(LoginEvent.class).j(do_.a_2.a()).k(new ResultConsumer(this, cid, 6)));
        this.subscriptions.c(EventBus.INSTANCE.listen(LogoutEvent.class).j(do_.a_2.a()).k(new DispatchConsumer(this, cid, 4)));
        this.subscriptions.c(EventBus.INSTANCE.listen(SubscriptionEvent.class).j(do_.a_2.a()).k(new DispatchingCallback(this, cid, 6)));
        this.subscriptions.c(this.repository.catalogItems.o(new SubscriptionConsumer(this, 0)));
        this.subscriptions.c(this.latestIssuesSubject
            .n(do_.a_2.a())
            .o(new LoadConsumer(this, 27))
        );
        // RefreshAction runs as a completable. SelectCidRunnable for this cid is handed to the
        // observer of that completable, and the observer joins subscriptions so onCleared reaches
        // it.
        RefreshAction refreshAction = new RefreshAction(this, 6);
        co.b_2 completable = new ko.g_2(refreshAction).w(yo.a_2.b).p(do_.a_2.a());
        SelectCidRunnable onComplete = new SelectCidRunnable(this, cid);
        jo.f_2 completableObserver = new jo.f_2(onComplete);
        completable.a(completableObserver);
        this.subscriptions.c(completableObserver);
        if (AppContainer.getInstance().getAppConfig().featureFlags.syncEnabled) {
            this.subscriptions.c(AppContainer.getInstance().getSyncManager().addListener(this.issuesListener));
        }

        // prepareEdition must run before updateSubscribeState, which reads edition.isRestored.
        prepareEdition(cid);
        updateSubscribeState();
        // The adapter gets the service resolved at this moment, boxed in a Ref, together with this
        // cid.
        kotlin.jvm.internal.Ref.ObjectRef serviceRef = new kotlin.jvm.internal.Ref.ObjectRef<>();
        serviceRef.element = this.resolveService();
        IssuesAdapter adapter = new IssuesAdapter(serviceRef, cid, this, 1);
        // The previous adapter goes to i before the new one goes to f, mirroring onCleared.
        if (this.issuesSource != null) {
            this.currentService.i(this.issuesSource);
        }
        this.issuesSource = adapter;
        this.currentService.f(adapter);
    }

    public final co.v_2<List<HubItem.Newspaper>> loadRelated(IssueInfo issue, FilterKind kind) {
        // With isFilterDisabled set, the result comes from co.v_2.s and the catalog is never
        // queried.
        if (this.isFilterDisabled) {
            return co.v_2.s(dp.s_2.b);
        }

        NewspaperFilter filter = NewspaperFilters.createDefault();
        boolean isEditionFilter;
        // SUPPLEMENTS fills supplementsOf and REGIONAL_EDITIONS fills editionsOf. isEditionFilter
        // tells the hub item mapper which of the two it got.
        switch (kind) {
            case SUPPLEMENTS:
                filter.supplementsOf = issue;
                isEditionFilter = false;
                break;
            case REGIONAL_EDITIONS:
                filter.editionsOf = issue;
                isEditionFilter = true;
                break;
            // Reached only if FilterKind gains a constant that this switch does not list.
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The issue's own service replaces the filter's default only when the issue has a service
        // name that the service manager resolves.
        if (issue.getServiceName() != null) {
            Service supplements = AppContainer.getInstance().getServiceManager().getService(issue.getServiceName());
            if (supplements != null) {
                filter.setService(supplements);
            }
        }

        filter.showAll = true;
        // Uses catalog order when sortByOrder is set, otherwise rating.
        filter.setSortOrder(appConfiguration.catalogSettings.sortByOrder ? NewspaperFilter.SortOrder.Order : NewspaperFilter.SortOrder.Rate);
        // Newspapers pass through RadioMapper and then NewspaperToHubItemMapper, and the final
        // wrapper applies the default error mapper.
        co.v_2 source = AppContainer.getInstance().getCatalog().getNewspapers(filter);
        RadioMapper newspaperMapper = new RadioMapper(this, 10);
        po.r mappedNewspapers = new po.r<>(source, newspaperMapper);
        NewspaperToHubItemMapper hubItemMapper = new NewspaperToHubItemMapper(isEditionFilter);
        po.r hubNewspapers = new po.r<>(mappedNewspapers, hubItemMapper);
        return new po.t_2<>(hubNewspapers, ResponseMapper.DEFAULT_ERROR_MAPPER, null);
    }

    public final void refreshRepositories(kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        try {
            // d() is called on pendingSubscriptions before the new combination is added, so the
            // group is reset on every refresh.
            this.pendingSubscriptions.d();
            kotlin.jvm.internal.Ref.ObjectRef action2 = new kotlin.jvm.internal.Ref.ObjectRef<>();
            action2.element = action;
            // The repository refresh starts before catalogItems and userBundles are combined by
            // PairCombiner. LoadAction receives the action boxed in a Ref.
            this.repository.refresh();
            zo.a_2 catalogItems = this.repository.catalogItems;
            zo.a_2 userBundles = this.repository.userBundles;
            this.pendingSubscriptions.c(co.p_2.e(catalogItems, userBundles
            , PairCombiner.INSTANCE).n(do_.a_2.a()).o(new LoadAction(action2, 2)));
        }
        catch (Exception e) {
            // On any exception the error goes to ju.a_2.a.d and the action runs at once, so the
            // caller's follow-up still happens.
            ju.a_2.a.d(e);
            action.invoke();
        }
    }

    public final void selectLatestFrom(LoadState<List<IssueInfo>> state) {
        // Only a success with a non-empty list changes anything. Any other state, or an empty
        // list, leaves currentCid as it is.
        if (state instanceof LoadState.LoadStateSuccess) {
            List<IssueInfo> issues = (List<IssueInfo>) ((LoadState.LoadStateSuccess) state).data;
            if (!issues.isEmpty()) {
                // J1 is given ReverseDateComparator. For issue dates d1 < d2 < d3, the order
                // becomes d3, d2, d1.
                List issues1 = dp.q_2.J1(issues, new ReverseDateComparator<>());

                // o1 takes one issue from the sorted list, and its cid becomes currentCid. A null
                // cid means loadIssues is skipped.
                final IssueInfo issue = (IssueInfo) dp.q_2.o1(issues1);
                currentCid = issue.cid;
                String cid = currentCid;
                if (cid != null) {
                    this.loadIssues(cid);
                }
            }
        }
    }

    /** The publication changed (PublicationEvent): its newspaper and favorite state are read again. */
    public final void loadPublication(String cid) {
        loadFavorite(cid);
    }

    public final void loadFavorite(String cid) {
        // Two singles are zipped by FavoriteStatusZipper: the newspaper from catalog, and the
        // favourite check for the resolved service. Failures of the check pass through ErrorMapper
        // and then FavoriteErrorHandler.
        co.v_2 stickerSingle = this.catalog.getNewspaper(cid);
        co.v_2 checkFavorite = ArticlePresenter.checkFavorite(this.resolveService(), cid);
        po.r errorSingle = new po.r<>(checkFavorite, ErrorMapper.INSTANCE);
        co.v_2 single = co.v_2.J(stickerSingle, new po.t_2<>(errorSingle, FavoriteErrorHandler.INSTANCE, null), FavoriteStatusZipper.INSTANCE);
        // DispatchingCallback for this cid receives the zipped result, and its observer joins
        // subscriptions.
        DispatchingCallback smash = new DispatchingCallback(this, cid, 5);
        jo.d_2 singleObserver = new jo.d_2<>(smash);
        single.d(singleObserver);
        this.subscriptions.c(singleObserver);
    }

    /**
     * Returns true only when no blocker holds. The blockers are: subscribe hidden, loading, a free
     * current issue, an active pass, a trial with days left, the cid covered by catalog items or
     * bundles, a pending pass, and a configured subscribe URL.
     */
    public final boolean canRefresh() {
        ArticleInfo defaultSubscribePass;
        // The pass comes from the edition prepared for the current cid. Without an edition it is
        // null, and every pass-based blocker below is false.
        if (this.edition != null) {
            OrderHelper.OrderState orderState = this.edition;
            defaultSubscribePass = orderState != null ? orderState.serviceInfo : null;
        }
        else defaultSubscribePass = null;

        boolean disabled = this.appConfiguration.oemBuildParams.subscribeHidden;
        IssueInfo issue = this.currentIssue.d();
        boolean latest = issue != null && issue.isFree;
        boolean rightService = defaultSubscribePass != null && defaultSubscribePass.isActive();
        boolean trial = defaultSubscribePass != null && defaultSubscribePass.isTrial && defaultSubscribePass.trialDays > 0;
        List<String> addTo = new ArrayList<>();
        String cid = currentCid;
        if (cid != null) {
            addTo.add(cid);
        }
        // If the current issue is a supplement, its parent cid goes first: current cid X with
        // parent P gives [P, X].
        IssueInfo containsIssue = currentIssue.d();
        if (containsIssue != null && containsIssue.isSupplement()) {
            String code = containsIssue.parentCid;
            if (code != null) {
                addTo.add(0, code);
            }
        }

        // Set once any bundle of the subscription contains one of the collected cids.
        kotlin.jvm.internal.Ref.BooleanRef mapping = new kotlin.jvm.internal.Ref.BooleanRef();
        if (defaultSubscribePass != null) {
            ArrayList<BundleRef> bundles = defaultSubscribePass.bundles;
            if (bundles != null) {
                // Each bundle ref of the pass is looked up in allBundles by id. Once a match
                // contains a collected cid, mapping stays true and the remaining refs are skipped.
                for (BundleRef ref : bundles) {
                    if (!mapping.element) {
                        LoadState<List<Bundle>> bundlesState = this.repository.allBundles.v();
                        boolean interesting = false;
                        if (bundlesState != null) {
                            List<Bundle> bundlesRaw = bundlesState.getData();
                            if (bundlesRaw != null) {
                                List<Bundle> mapped = new ArrayList<>();
                                for (Bundle bundle : bundlesRaw) {
                                    if (pp.i_2.a(bundle.id, ref.id)) mapped.add(bundle);
                                }

                                interesting = ListUtils.containsAny(mapped, addTo, true);
                            }
                        }

                        mapping.element = interesting;
                    }
                }
            }
        }

        boolean interesting;
        boolean itemsFound;
        LoadState<List<CatalogItem>> itemsState = this.repository.catalogItems.v();
        List<CatalogItem> items;
        if (itemsState != null && (items = itemsState.getData()) != null) {
            // Catalog items are checked first. User bundles and the pass's bundles count only when
            // no catalog item matches.
            itemsFound = ItemMatcher.matchesAny(items, addTo, true, (List) pp.d0_2.o(this.repository.allBundles.v()));
        }
        else itemsFound = false;
        if (!itemsFound) {
            boolean pagerItems;
            LoadState<List<Bundle>> userBundlesState = this.repository.userBundles.v();
            List<Bundle> userBundles;
            if (userBundlesState != null && (userBundles = userBundlesState.getData()) != null) {
                pagerItems = ListUtils.containsAny(userBundles, addTo, true);
            }
            else pagerItems = false;
            if (pagerItems || mapping.element) interesting = true;
            else interesting = false;
        }
        else interesting = true;

        boolean interesting2;
        // A pending pass blocks, and so does a non-empty subscribe URL.
        if (defaultSubscribePass != null && defaultSubscribePass.isPending) interesting2 = true;
        else interesting2 = false;
        boolean searchDisabled;
        if (appConfiguration.oemBuildParams.subscribeUrl.length() > 0) searchDisabled = true;
        else searchDisabled = false;

        // Example: with a free current issue, latest is true and the result is false whatever the
        // other checks give.
        return !(disabled || loading || latest || rightService || trial || interesting || interesting2 || searchDisabled);
    }

    public final void updateSubscribeState() {
        // With no edition, isSubscribed keeps whatever it held.
        if (this.edition != null) isSubscribed.l(this.edition.isRestored);
    }

    public final void loadNewspapers() {
        eo.a_2 disposable = subscriptions;
        // Prefers the service held by currentService, as prepareEdition does. The subscription
        // loaded for it goes to LoadAction, whose observer joins subscriptions.
        final Service service = this.currentService.d();
        final Service service2 = service == null ? this.resolveService() : service;
        co.m_2 subscription = SubscriptionApi.loadSubscription(service2);
        LoadAction loadAction = new LoadAction(this, 1);
        mo.b_2 maybeObserver = new mo.b_2<>(loadAction);
        subscription.g(maybeObserver);
        disposable.c(maybeObserver);
    }

    public final void handleDownload(boolean canDownload) {
        if (canDownload) {
            OrderHelper.OrderState state = this.edition;
            if (state != null) {
                // Verification runs for the edition's code and service with the flags false, true,
                // true. When canDownload is true but there is no edition, nothing happens.
                SubscriptionRepository.verify(state.publicationCode, false, true, true, state.service, new SubscriptionRepository.DeliveryCallback() {
                    @Override
                    public final void onError(String message) {
                        PublicationViewModel.this.titleText.l(message == null ? "" : message);
                    }

                    @Override
                    public final void onSuccess() {
                        PublicationViewModel.this.errorVisible.l(Boolean.TRUE);
                    }
                });
            }
        }
        else this.errorVisible.l(Boolean.TRUE);
    }

    /**
     * A value holder for how the screen was asked to show a publication; equals and hashCode cover
     * all seven fields.
     */
    public static final class PublicationDetails {
        public final String publicationId;
        public final String title;
        public final String preferredServiceName;
        public final boolean isSubscribeButtonEnabled;
        public final boolean forceDownload;
        public final boolean editionMode;
        public final String date;

        public PublicationDetails(String cid, String title, String preferredServiceName, boolean isSubscribeButtonEnabled, boolean forceDownload, boolean editionMode, String date) {
            this.publicationId = cid; this.title = title; this.preferredServiceName = preferredServiceName; this.isSubscribeButtonEnabled = isSubscribeButtonEnabled; this.forceDownload = forceDownload; this.editionMode = editionMode; this.date = date;
        }

        @Override
        public final String toString() {
            return "PublicationDetails(cid=" + this.publicationId + ", title=" + this.title + ", preferredServiceName=" + this.preferredServiceName + ", isSubscribeButtonEnabled=" + this.isSubscribeButtonEnabled + ", forceDownload=" + this.forceDownload + ", editionMode=" + this.editionMode + ", date=" + this.date + ')';
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof PublicationDetails)) return false;
            PublicationDetails otherDetails = (PublicationDetails)other;
            return pp.i_2.a(this.publicationId, otherDetails.publicationId) &&
                   pp.i_2.a(this.title, otherDetails.title) &&
                   pp.i_2.a(this.preferredServiceName, otherDetails.preferredServiceName) &&
                   this.isSubscribeButtonEnabled == otherDetails.isSubscribeButtonEnabled &&
                   this.forceDownload == otherDetails.forceDownload &&
                   this.editionMode == otherDetails.editionMode &&
                   pp.i_2.a(this.date, otherDetails.date);
        }

        @Override
        public final int hashCode() {
            // Folds the seven fields in declaration order with factor 31, null strings as 0 and
            // booleans as 1 or 0. Details that are equal under equals therefore hash alike.
            int id = this.publicationId == null ? 0 : this.publicationId.hashCode();
            int codeResult = (31 * id) + (title == null ? 0 : title.hashCode());
            codeResult = (31 * codeResult) + (this.preferredServiceName == null ? 0 : this.preferredServiceName.hashCode());
            codeResult = (31 * codeResult) + (this.isSubscribeButtonEnabled ? 1 : 0);
            codeResult = (31 * codeResult) + (this.forceDownload ? 1 : 0);
            codeResult = (31 * codeResult) + (this.editionMode ? 1 : 0);
            return (31 * codeResult) + (this.date == null ? 0 : this.date.hashCode());
        }
    }

    /** The options of the publication screen. */
    public static final class Options {
        /** When set, a loaded issue list is shown without loading supplements and regional editions. */
        public boolean skipEditions;
    }

    /** Runs an action on the view model's state (e.g. publishing a loaded issue list). */
    public final void dispatch(kotlin.jvm.functions.Function0<?> action) {
        // The action runs immediately on the caller's thread, and its return value is dropped.
        action.invoke();
    }

    /**
     * Selects which related titles loadRelated asks the catalog for.
     */
    public static enum FilterKind {
        SUPPLEMENTS,
        REGIONAL_EDITIONS;
    }

    // Orders issues from the newest date to the oldest.
    public static final class ReverseDateComparator<T> implements Comparator {
        @Override
        public final int compare(Object first, Object second) {
            // Passing second before first inverts the order compareValues gives, so a later
            // issueDate sorts ahead of an earlier one.
            return ListUtils.compareValues(((IssueInfo) second).issueDate, ((IssueInfo) first).issueDate);
        }
    }
}
