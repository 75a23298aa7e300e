/*
 * Builds the view-model dependency graph on top of a parent AppComponent. The constructor creates
 * javax.inject providers in dependency order. Each field is built only from the constructor
 * arguments, the parent component, or fields assigned above it, so moving a line above its inputs
 * would pass a still-null field into a factory. Leaf values come from the nested one-getter
 * providers, which query the parent on every get and reject null. The chain ends in
 * viewModelProviders, a map from eighteen view-model classes to their factories, which
 * viewModelFactoryProvider wraps.
 */
package app.component2;

import android.content.Context;

import account.AccountViewModel;

import analytics.AnalyticsFactory;
import analytics.AnalyticsListener;
import analytics.ConnectivityCheckerFactory;

import articles.ArticlePresenter;

import assembly.HubRepositoryFactory;

import bookmarks.BookmarksViewModel;

import bookmodule.BookmarksViewModelFactory;
import bookmodule.DbAdapterFactory;
import bookmodule.RemoteSourceFactory;

import app.books.BookDataSource;
import bookrepo.BookSettingsFactory;
import bookrepo.CommentsService;

import app.books.BooksApi;
import localdata.BooksLocalSource;
import app.books.BooksNetwork;
import app.books.LicenseSource;

import books.viewmodel.BooksViewModel;
import books.viewmodel.BooksViewModelFactory;

import catalog.NewspaperCatalog;

import com.braze.Braze;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileFactory;

import app.settings.AppConfig;
import configuration.ServiceConfig;
import configuration.SettingsFactory;
import app.settings.UserSettings;

import core.BooksDatabase;
import app.auth2.NotificationHelper;
import core.NotificationHelperFactory;
import app.auth2.ReachabilityFactory;
import app.auth2.ResourceManager;
import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;

import dialogs.AlertDialogBuilder;
import dialogs.AlertDialogBuilderFactory;

import downloads.DownloadsViewModel;

import events.EventAnnouncer;

import factories.ProviderFactory;

import formatting.FormatterFactory;

import home.HomeViewModel;
import home.HomeViewModelFactory;

import ee.HotspotManager;
import ee.HotspotManagerFactory;

import hotspots.HotspotsViewModel;

import hub.HubRepository;
import hub.HubService;

import javax.inject.Provider;

import app.dispatch.IssueRepository;

import java.util.Objects;

import network.LibraryNetwork;

import app.braze.BrazeBannerMapperProvider;

import app.catalog2.BrazeCardsRepository;
import messaging.MessagingSettings;

import app.api.ConnectivityChecker;
import network.InterstitialDataProvider;

import newspapers.NewspaperProvider;
import newspapers.NewspaperProviderFactory;
import app.reader.newspaper.NewspaperRepository;

import notifications.NotificationsViewModel;
import notifications.NotificationsViewModelFactory;

import app.account3.OnboardingViewModel;
import onboarding.OnboardingViewModelFactory;

import preferences.PreferenceStore;

import profile.ProfileViewModel;

import providers.CachedProvider;
import providers.ProviderMap;

import publicationdata.PublicationRepository;

import publications.PublicationBooksViewModel;
import app.publicationdetails.PublicationDetailsViewModel;
import publications.PublicationListViewModel;
import app.hub.SearchViewModel2;
import app.hub.PublicationViewModel;
import app.hub.PublicationsViewModel;
import publications.PublicationsViewModelFactory;
import app.hub.ViewModelDependencyProvider;

import app.download.PushManager;

import reader.ReaderViewModel;

import repositories.DataRepositoryFactory;
import repositories.StorageFactory;

import services.PublicationRepositoryFactory;

import settings.SettingsViewModel;
import settings.SettingsViewModelFactory;

import sharing.ShareHelper;
import sharing.ShareHelperFactory;

import app.component2.ContextSwitchProvider;
import app.evlenix.StatsProviderFactory;
import sources.ProfileSource;

import userinfo.UserInfoProvider;

/**
 * Implements AppComponentApi, so an instance can be stored in AppComponentApi.Holder.component and
 * reached through AppComponentApi.get().
 */
public final class AppComponent2 implements AppComponentApi {
    /**
     * Parent component; each nested provider below forwards one of its getters, and
     * getIssueRepository calls it directly.
     */
    public final AppComponent appComponent;
    public ContextProvider contextProvider;
    public StatsProviderFactory readerViewModelFactory;
    public ProviderHolder resourceManagerProvider;
    public StatsProviderFactory downloadsViewModelFactory;
    public RemoteConfigProvider serviceConfigProvider;
    public SettingsProvider appConfigurationProvider;
    public ProviderFactory profileViewModelFactory;
    public UserProvider serviceManagerProvider;
    public StatsProviderFactory accountViewModelFactory;
    public Provider<BooksApi> booksApiProvider;
    public UserSettingsProvider userSettingsProvider;
    public BooksDbProvider booksDatabaseProvider;
    public DbAdapterFactory booksDbAdapterFactory;
    public Provider<BooksLocalSource> booksLocalSourceProvider;
    public Provider<LicenseSource> licenseSourceProvider;
    public Provider<BooksNetwork> booksNetworkProvider;
    public ModuleFactory gsonFactory;
    public Provider<LibraryNetwork> libraryNetworkProvider;
    public Provider<BookDataSource> bookDataSourceProvider;
    public ProviderFactory booksProviderFactory;
    public CustomProfileFactory customProfileFactory;
    public ContextSwitchProvider contextSwitchProvider;
    public Provider<PushManager> pushManagerProvider;
    public ProviderFactory pushProviderFactory;
    public HotspotManagerFactory hotspotManagerFactory;
    public TrackerProvider trackerProvider;
    public BooksViewModelFactory booksViewModelFactory;
    public AnalyticsProvider analyticsProvider;
    public Provider<Braze> brazeProvider;
    public Provider<BrazeCardsRepository> inAppMessagingProvider;
    public NewspaperProviderFactory newspaperProviderFactory;
    public BookSettingsFactory bookSettingsFactory;
    public DependencyFactory imageLoaderProvider;
    public LicenseProvider licenseProvider;
    public TrackingFactory trackingFactory;
    public ServiceProvider serviceProvider;
    public Provider<NewspaperCatalog> newspaperCatalogProvider;
    public ViewModelDependencyProvider viewModelDependencyProvider;
    public Provider<MessagingSettings> messagingSettingsProvider;
    public NewspaperProviderFactory publicationSearchFactory;
    public AnalyticsFactory analyticsFactory;
    public BookmarksViewModelFactory bookmarksViewModelFactory;
    public DataRepositoryFactory dataRepositoryFactory;
    public ArticleRepositoryProvider articleRepositoryProvider;
    public Provider<PublicationRepository> publicationRepositoryProvider;
    public RepositoryFactory publicationViewModelFactory;
    public BooksViewModelFactory publicationBooksFactory;
    public Provider<ConnectivityChecker> connectivityCheckerProvider;
    public Provider<ServiceReachabilityManager> reachabilityManagerProvider;
    public ProfileProvider profileProvider;
    public Provider<ProfileSource> profileSourceProvider;
    public Provider<AlertDialogBuilder> alertDialogBuilderProvider;
    public Provider<ShareHelper> shareHelperProvider;
    public Provider<HubRepository> hubRepositoryProvider;
    public ConfigurationProvider configurationProvider;
    public ReachabilityFactory reachabilityFactory;
    public Provider<PreferenceStore> preferenceStoreProvider;
    public Provider<NewspaperRepository> newspaperRepositoryProvider;
    public Provider<NewspaperProvider> newspaperProviderHolder;
    public HomeViewModelFactory homeViewModelFactory;
    public ProviderMap viewModelProviders;
    public Provider<ViewModelFactory> viewModelFactoryProvider;
    public Provider<NotificationHelper> notificationHelperProvider;

    /**
     * The three ArticlePresenter arguments act as module objects: the first backs gsonFactory and
     * imageLoaderProvider, the second messagingSettingsProvider and analyticsFactory, the third
     * brazeProvider and newspaperCatalogProvider. contextModule is passed to the books factories
     * that follow; its enabled flag is always false, so the books data source resolves to
     * UnsupportedBookDataSource.
     */
    public AppComponent2(ContextModule contextModule, ArticlePresenter articlePresenter, ArticlePresenter articlePresenter2, ArticlePresenter articlePresenter3, AppComponent appComponent) {
        this.appComponent = appComponent;
        // Assigned first because readerViewModelFactory, brazeProvider, imageLoaderProvider,
        // publicationRepositoryProvider and reachabilityFactory all take it.
        this.contextProvider = new ContextProvider(appComponent);
        // Backs ReaderViewModel in the map at the end of the constructor.
        this.readerViewModelFactory = new StatsProviderFactory(this.contextProvider, 4);
        // ResourceManager source shared by seven factories below, from downloadsViewModelFactory
        // through publicationBooksFactory.
        this.resourceManagerProvider = new ProviderHolder(appComponent);
        this.downloadsViewModelFactory = new StatsProviderFactory(this.resourceManagerProvider, 1);
        this.serviceConfigProvider = new RemoteConfigProvider(appComponent);
        this.appConfigurationProvider = new SettingsProvider(appComponent);
        this.profileViewModelFactory = new ProviderFactory(this.serviceConfigProvider, this.appConfigurationProvider, 4);
        // ServiceManager source feeding the account factory, the four remote books sources, push,
        // reachability, the publication view model, the newspaper provider and the home factory.
        this.serviceManagerProvider = new UserProvider(appComponent);
        this.accountViewModelFactory = new StatsProviderFactory(this.serviceManagerProvider, 5);
        this.booksApiProvider = CachedProvider.of(new ServiceSwitchProvider(contextModule, this.serviceManagerProvider, 1));
        this.userSettingsProvider = new UserSettingsProvider(appComponent);
        this.booksDatabaseProvider = new BooksDbProvider(appComponent);
        // Adapter over the books database, consumed only by the BooksLocalSource factory on the
        // next line.
        this.booksDbAdapterFactory = new DbAdapterFactory(contextModule, this.booksDatabaseProvider, 3);
        // The ContextModule-first RepositoryFactory constructor selects switchId 0, whose get()
        // casts its three providers to AppConfig, UserSettings and the books DB adapter in that
        // order, so these arguments must keep this sequence.
        this.booksLocalSourceProvider = CachedProvider.of(new RepositoryFactory(contextModule, this.appConfigurationProvider, this.userSettingsProvider, this.booksDbAdapterFactory));
        this.licenseSourceProvider = CachedProvider.of(new SettingsFactory(contextModule, this.serviceManagerProvider, this.serviceConfigProvider));
        this.booksNetworkProvider = CachedProvider.of(new ModuleSwitchProvider(contextModule, this.serviceManagerProvider, 1));
        // ModuleFactory.create uses switchId 0, so each get() builds a new default Gson;
        // libraryNetworkProvider and reachabilityFactory share this factory.
        this.gsonFactory = ModuleFactory.create(articlePresenter);
        this.libraryNetworkProvider = CachedProvider.of(new RemoteSourceFactory(contextModule, this.serviceManagerProvider, this.gsonFactory, 1));
        // Combines the books API, local source, license source, books network and library network.
        // BooksRepositoryFactory.get() resolves all five and, with contextModule.enabled false,
        // returns UnsupportedBookDataSource. Many books-related factories below, and
        // getIssueRepository, draw from this provider.
        this.bookDataSourceProvider = CachedProvider.of(new BooksRepositoryFactory(contextModule, this.booksApiProvider, this.booksLocalSourceProvider, this.licenseSourceProvider, this.booksNetworkProvider, this.libraryNetworkProvider));
        this.booksProviderFactory = new ProviderFactory(this.bookDataSourceProvider, this.serviceManagerProvider, 1);
        this.customProfileFactory = new CustomProfileFactory(this.bookDataSourceProvider, 2);
        this.contextSwitchProvider = new ContextSwitchProvider(this.bookDataSourceProvider, 2);
        this.pushManagerProvider = CachedProvider.of(StatsProviderFactory.of(this.serviceManagerProvider));
        this.pushProviderFactory = new ProviderFactory(this.bookDataSourceProvider, this.pushManagerProvider, 2);
        // Takes both booksProviderFactory and bookDataSourceProvider plus the push factory and
        // push manager; it backs HotspotsViewModel.
        this.hotspotManagerFactory = new HotspotManagerFactory(this.booksProviderFactory, this.bookDataSourceProvider, this.customProfileFactory, this.contextSwitchProvider, this.pushProviderFactory, this.pushManagerProvider, 1);
        this.trackerProvider = new TrackerProvider(appComponent);
        // A second BooksViewModelFactory is built later as publicationBooksFactory with different
        // inputs; this one backs BooksViewModel and the other PublicationBooksViewModel.
        this.booksViewModelFactory = new BooksViewModelFactory(this.bookDataSourceProvider, this.booksProviderFactory, this.trackerProvider, 0);
        this.analyticsProvider = new AnalyticsProvider(appComponent);
        this.brazeProvider = CachedProvider.of(new TrackingFactory(articlePresenter3, this.contextProvider));
        // Built from brazeProvider plus the singleton banner mapper, so brazeProvider must be
        // assigned on the line above.
        this.inAppMessagingProvider = CachedProvider.of(new TrackingFactory(this.brazeProvider, BrazeBannerMapperProvider.Holder.instance, 1));
        // Uses the shared FormatterFactory singleton rather than a provider field;
        // viewModelDependencyProvider consumes the result.
        this.newspaperProviderFactory = new NewspaperProviderFactory(this.appConfigurationProvider, this.pushManagerProvider, this.resourceManagerProvider, FormatterFactory.InstanceHolder.INSTANCE, 2);
        this.bookSettingsFactory = new BookSettingsFactory(this.userSettingsProvider, this.analyticsProvider, 1);
        // DependencyFactory.create uses switchId 0, so get() builds a new ImageLoader from the
        // current Context; trackingFactory and homeViewModelFactory consume it.
        this.imageLoaderProvider = DependencyFactory.create(articlePresenter, this.contextProvider);
        this.licenseProvider = new LicenseProvider(appComponent);
        this.trackingFactory = new TrackingFactory(this.imageLoaderProvider, this.licenseProvider, 0);
        this.serviceProvider = new ServiceProvider(appComponent);
        // Catalog built from the third presenter and the parent's HotspotManager, which it reaches
        // through serviceProvider.
        this.newspaperCatalogProvider = CachedProvider.of(new CatalogProviderFactory(articlePresenter3, this.serviceProvider, 2));
        // Nine inputs for PublicationDetailsViewModel. Every one must already be assigned, which
        // is why this line follows newspaperCatalogProvider.
        this.viewModelDependencyProvider = new ViewModelDependencyProvider(this.appConfigurationProvider, this.bookDataSourceProvider, this.resourceManagerProvider, this.analyticsProvider, this.inAppMessagingProvider, this.newspaperProviderFactory, this.bookSettingsFactory, this.trackingFactory, this.newspaperCatalogProvider);
        // ModuleFactory with switchId 1, so get() returns a new MessagingSettings; only
        // publicationSearchFactory uses it.
        this.messagingSettingsProvider = CachedProvider.of(new ModuleFactory(articlePresenter2, 1));
        // A second NewspaperProviderFactory with a different argument set; it backs
        // SearchViewModel2, not the newspaper provider built earlier.
        this.publicationSearchFactory = new NewspaperProviderFactory(this.messagingSettingsProvider, this.bookDataSourceProvider, this.appConfigurationProvider, this.resourceManagerProvider, 4);
        this.analyticsFactory = new AnalyticsFactory(articlePresenter2, 3);
        // Backs BookmarksViewModel from analyticsFactory and the app configuration.
        this.bookmarksViewModelFactory = new BookmarksViewModelFactory(this.analyticsFactory, this.appConfigurationProvider);
        this.dataRepositoryFactory = new DataRepositoryFactory(this.resourceManagerProvider, 3);
        this.articleRepositoryProvider = new ArticleRepositoryProvider(appComponent);
        // Built from the Context and the parent's comments service. publicationViewModelFactory
        // casts its result to BundleRepository, so it must produce that type.
        this.publicationRepositoryProvider = CachedProvider.of(PublicationRepositoryFactory.of(this.contextProvider, this.articleRepositoryProvider));
        // The all-provider RepositoryFactory constructor selects switchId 1. Its get() casts the
        // four providers, in order, to BundleRepository, ResourceManager, AppConfig and
        // ServiceManager, and returns a new PublicationViewModel each time.
        this.publicationViewModelFactory = new RepositoryFactory(this.publicationRepositoryProvider, this.resourceManagerProvider, this.appConfigurationProvider, this.serviceManagerProvider);
        this.publicationBooksFactory = new BooksViewModelFactory(this.bookDataSourceProvider, this.resourceManagerProvider, this.appConfigurationProvider, 1);
        this.connectivityCheckerProvider = CachedProvider.of(ConnectivityCheckerFactory.of(this.appConfigurationProvider));
        // Reachability depends on the connectivity checker, so these two lines must keep this
        // order; homeViewModelFactory takes the result.
        this.reachabilityManagerProvider = CachedProvider.of(ReachabilityFactory.forConnectivity(this.connectivityCheckerProvider, this.serviceManagerProvider));
        this.profileProvider = new ProfileProvider(appComponent);
        this.profileSourceProvider = CachedProvider.of(DataRepositoryFactory.forProfile(this.profileProvider));
        this.alertDialogBuilderProvider = CachedProvider.of(AlertDialogBuilderFactory.InstanceHolder.INSTANCE);
        this.shareHelperProvider = CachedProvider.of(ShareHelperFactory.InstanceHolder.INSTANCE);
        // Hub repository inputs: the profile source from the parent's user info, the singleton
        // dialog and share helpers, the interstitial data provider and the app configuration.
        this.hubRepositoryProvider = CachedProvider.of(HubRepositoryFactory.of(this.profileSourceProvider, this.alertDialogBuilderProvider, this.licenseProvider, this.shareHelperProvider, this.appConfigurationProvider));
        this.configurationProvider = new ConfigurationProvider(appComponent);
        // Unlike reachabilityManagerProvider, this factory is built from Context and Gson and
        // feeds only preferenceStoreProvider.
        this.reachabilityFactory = ReachabilityFactory.forContext(this.contextProvider, this.gsonFactory);
        this.preferenceStoreProvider = CachedProvider.of(StorageFactory.of(this.reachabilityFactory));
        this.newspaperRepositoryProvider = CachedProvider.of(DataRepositoryFactory.forDatabase(this.booksDatabaseProvider));
        // Needs the preference store and the newspaper repository created on the two preceding
        // lines.
        this.newspaperProviderHolder = CachedProvider.of(NewspaperProviderFactory.of(this.serviceManagerProvider, this.preferenceStoreProvider, this.appConfigurationProvider, this.newspaperRepositoryProvider));
        // Ten inputs, the most of any factory here. It comes last before the map because it needs
        // hubRepositoryProvider, configurationProvider and newspaperProviderHolder.
        this.homeViewModelFactory = new HomeViewModelFactory(this.reachabilityManagerProvider, this.serviceManagerProvider, this.hubRepositoryProvider, this.imageLoaderProvider, this.configurationProvider, this.newspaperProviderHolder, this.serviceProvider, this.trackerProvider, this.appConfigurationProvider, this.userSettingsProvider);
        // View model classes mapped to the providers that create them.
        ProviderMap.Builder builder = new ProviderMap.Builder<>(18);
        // The builder is sized for exactly these 18 entries, so keep the number in step when
        // adding or removing a view model. A class missing here has no provider in
        // viewModelProviders.
        builder.put(ReaderViewModel.class, this.readerViewModelFactory);
        // The Onboarding, Settings, Notifications and Publications entries use shared
        // InstanceHolder singletons instead of fields built above.
        builder.put(OnboardingViewModel.class, OnboardingViewModelFactory.InstanceHolder.INSTANCE);
        builder.put(DownloadsViewModel.class, this.downloadsViewModelFactory);
        builder.put(SettingsViewModel.class, SettingsViewModelFactory.InstanceHolder.INSTANCE);
        builder.put(ProfileViewModel.class, this.profileViewModelFactory);
        builder.put(NotificationsViewModel.class, NotificationsViewModelFactory.InstanceHolder.INSTANCE);
        builder.put(AccountViewModel.class, this.accountViewModelFactory);
        builder.put(HotspotsViewModel.class, this.hotspotManagerFactory);
        builder.put(BooksViewModel.class, this.booksViewModelFactory);
        builder.put(PublicationsViewModel.class, PublicationsViewModelFactory.InstanceHolder.INSTANCE);
        // PublicationDetailsViewModel is keyed to viewModelDependencyProvider rather than to a
        // factory named after it.
        builder.put(PublicationDetailsViewModel.class, this.viewModelDependencyProvider);
        builder.put(SearchViewModel2.class, this.publicationSearchFactory);
        builder.put(BookmarksViewModel.class, this.bookmarksViewModelFactory);
        // PublicationListViewModel comes from dataRepositoryFactory, which is built from
        // ResourceManager alone.
        builder.put(PublicationListViewModel.class, this.dataRepositoryFactory);
        builder.put(PublicationViewModel.class, this.publicationViewModelFactory);
        builder.put(PublicationBooksViewModel.class, this.publicationBooksFactory);
        builder.put(HomeViewModel.class, this.homeViewModelFactory);
        // Built inline: the key is search.SearchViewModel, while the factory receives the
        // ArticleSearchViewModel2 constructor reference and the app configuration.
        builder.put(search.SearchViewModel.class, new app.provider.ProvidedServiceFactory(app.catalog2.ArticleSearchViewModel2::new, this.appConfigurationProvider));
        // build() turns the eighteen entries above into viewModelProviders, which the next line
        // wraps.
        this.viewModelProviders = builder.build();
        // Wraps the whole map, so it must come after every put call; view models resolve through
        // this provider.
        this.viewModelFactoryProvider = CachedProvider.of(ContextSwitchProvider.of(this.viewModelProviders));
        this.notificationHelperProvider = CachedProvider.of(NotificationHelperFactory.InstanceHolder.INSTANCE);
    }

    /**
     * Resolves the books data source through bookDataSourceProvider but reads ServiceManager
     * straight from the parent rather than via serviceManagerProvider. A null manager throws
     * NullPointerException with the given message, and each call returns a new IssueRepository.
     */
    public final IssueRepository getIssueRepository() {
        BookDataSource bookDataSource = this.bookDataSourceProvider.get();
        ServiceManager serviceManager = this.appComponent.getServiceManager();
        Objects.requireNonNull(serviceManager, "Cannot return null from a non-@Nullable component method");
        return new IssueRepository(bookDataSource, serviceManager);
    }

    /**
     * Each nested provider below holds the parent component, calls one of its getters on every
     * get(), stores nothing, and throws NullPointerException if the getter returns null. This one
     * supplies the HubService used by homeViewModelFactory.
     */
    public static final class ConfigurationProvider implements Provider {
        public final AppComponent component;

        public ConfigurationProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            HubService hubService = this.component.getHubService();
            Objects.requireNonNull(hubService, "Cannot return null from a non-@Nullable component method");
            return hubService;
        }
    }

    /**
     * Supplies UserInfoProvider for profileSourceProvider.
     */
    public static final class ProfileProvider implements Provider {
        public final AppComponent component;

        public ProfileProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            UserInfoProvider userInfoProvider = this.component.getUserInfoProvider();
            Objects.requireNonNull(userInfoProvider, "Cannot return null from a non-@Nullable component method");
            return userInfoProvider;
        }
    }

    /**
     * Supplies the parent's CommentsService, the second input of publicationRepositoryProvider.
     */
    public static final class ArticleRepositoryProvider implements Provider {
        public final AppComponent component;

        public ArticleRepositoryProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            CommentsService commentsService = this.component.getCommentsService();
            Objects.requireNonNull(commentsService, "Cannot return null from a non-@Nullable component method");
            return commentsService;
        }
    }

    /**
     * Supplies HotspotManager to newspaperCatalogProvider and homeViewModelFactory.
     */
    public static final class ServiceProvider implements Provider {
        public final AppComponent component;

        public ServiceProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            HotspotManager hotspotManager = this.component.getHotspotManager();
            Objects.requireNonNull(hotspotManager, "Cannot return null from a non-@Nullable component method");
            return hotspotManager;
        }
    }

    /**
     * Supplies InterstitialDataProvider to trackingFactory and hubRepositoryProvider.
     */
    public static final class LicenseProvider implements Provider {
        public final AppComponent component;

        public LicenseProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            InterstitialDataProvider interstitialDataProvider = this.component.getInterstitialDataProvider();
            Objects.requireNonNull(interstitialDataProvider, "Cannot return null from a non-@Nullable component method");
            return interstitialDataProvider;
        }
    }

    /**
     * Supplies EventAnnouncer to bookSettingsFactory and viewModelDependencyProvider.
     */
    public static final class AnalyticsProvider implements Provider {
        public final AppComponent component;

        public AnalyticsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            EventAnnouncer eventAnnouncer = this.component.getEventAnnouncer();
            Objects.requireNonNull(eventAnnouncer, "Cannot return null from a non-@Nullable component method");
            return eventAnnouncer;
        }
    }

    /**
     * Supplies AnalyticsListener to booksViewModelFactory and homeViewModelFactory.
     */
    public static final class TrackerProvider implements Provider {
        public final AppComponent component;

        public TrackerProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AnalyticsListener analyticsListener = this.component.getAnalyticsListener();
            Objects.requireNonNull(analyticsListener, "Cannot return null from a non-@Nullable component method");
            return analyticsListener;
        }
    }

    /**
     * Supplies BooksDatabase to booksDbAdapterFactory and newspaperRepositoryProvider.
     */
    public static final class BooksDbProvider implements Provider {
        public final AppComponent component;

        public BooksDbProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            BooksDatabase booksDatabase = this.component.getBooksDatabase();
            Objects.requireNonNull(booksDatabase, "Cannot return null from a non-@Nullable component method");
            return booksDatabase;
        }
    }

    /**
     * Supplies UserSettings to the books local source, bookSettingsFactory and
     * homeViewModelFactory.
     */
    public static final class UserSettingsProvider implements Provider {
        public final AppComponent component;

        public UserSettingsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            UserSettings userSettings = this.component.getUserSettings();
            Objects.requireNonNull(userSettings, "Cannot return null from a non-@Nullable component method");
            return userSettings;
        }
    }

    /**
     * Supplies ServiceManager; getIssueRepository bypasses it and calls the same getter directly.
     */
    public static final class UserProvider implements Provider {
        public final AppComponent component;

        public UserProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ServiceManager serviceManager = this.component.getServiceManager();
            Objects.requireNonNull(serviceManager, "Cannot return null from a non-@Nullable component method");
            return serviceManager;
        }
    }

    /**
     * Supplies AppConfig, which more factories in the constructor read than any other provider.
     */
    public static final class SettingsProvider implements Provider {
        public final AppComponent component;

        public SettingsProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            AppConfig appConfig = this.component.getAppConfiguration();
            Objects.requireNonNull(appConfig, "Cannot return null from a non-@Nullable component method");
            return appConfig;
        }
    }

    /**
     * Supplies ServiceConfig to profileViewModelFactory and licenseSourceProvider.
     */
    public static final class RemoteConfigProvider implements Provider {
        public final AppComponent component;

        public RemoteConfigProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ServiceConfig serviceConfig = this.component.getServiceConfig();
            Objects.requireNonNull(serviceConfig, "Cannot return null from a non-@Nullable component method");
            return serviceConfig;
        }
    }

    /**
     * Supplies ResourceManager to the downloads, newspaper and publication factories.
     */
    public static final class ProviderHolder implements Provider {
        public final AppComponent component;

        public ProviderHolder(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            ResourceManager resourceManager = this.component.getResourceManager();
            Objects.requireNonNull(resourceManager, "Cannot return null from a non-@Nullable component method");
            return resourceManager;
        }
    }

    /**
     * Supplies the Android Context; the constructor comment on contextProvider lists its
     * consumers.
     */
    public static final class ContextProvider implements Provider {
        public final AppComponent component;

        public ContextProvider(AppComponent component) {
            this.component = component;
        }

        @Override
        public final Object get() {
            Context context = this.component.getContext();
            Objects.requireNonNull(context, "Cannot return null from a non-@Nullable component method");
            return context;
        }
    }
}
