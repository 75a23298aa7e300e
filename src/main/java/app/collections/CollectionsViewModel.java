/*
 * Holds the state of the collections hub screen. init takes a publication id with optional
 * preloaded collections and title, and either shows them directly or calls refresh to load them.
 * refresh and handleAction share hubItemsState, whose idle value is the gate for starting a load.
 * loadCollections chooses between loading one collection by id and loading the channel's user
 * collections, which come from a one-hour cache or the API. When the sources hub is off, init also
 * requests the publication's newspapers into newspapersState.
 */
package app.collections;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;

import app.api.CollectionsApi;
import app.auth2.LoadState;
import app.auth2.ResourceManager;
import app.component2.AppContainer;
import app.dispatch2.LoadTask;
import app.dispatch2.PageEventConsumer;
import app.reader.newspaper.IssueInfo;
import app.reader.newspaper.FilterFactory;
import app.settings.AppConfig;

import cache.CollectionsCache;
import collections.CollectionsAction;
import cache.CollectionsCacheCallback;

import app.presenters.CallbackConsumer;

import app.reader.newspaper.NewspaperRepository;

import checks.IdChecks;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ItemsMapper;
import com.evsanor.pressreader.android.core.analytics.customprofiles.TaskDispatcher;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import cp.e_2;
import kotlin.Lazy;

import app.bundles.CallbackDispatcher;

import items.CollectionItems;

import java.util.List;
import java.util.Objects;

import jo.g_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import loaders.CollectionLoaders;

import pp.i_2;

import app.ui.listeners.ResultConsumer;

import services.ServiceHolder;

public final class CollectionsViewModel extends ViewModel {
   /**
    * Set once by the first init call with a non-null id; refresh passes it to loadCollections as
    * the collection id, and section uses it as the slug.
    */
   public String publicationId;
   public String title;
   /**
    * Either passed to init or replaced by updateCollections; only init turns it into hub items.
    */
   public List<? extends Collection> collections;
   public final ResourceManager resources;
   /**
    * Every request observer started by init and refresh is added here.
    */
   public final eo.a_2 disposables;
   /**
    * Built from CatalogRepositoryProvider; init casts its value to NewspaperRepository to fetch
    * publications.
    */
   public final Lazy catalogRepository;
   /**
    * Starts idle, and only init moves it to loading, when the sources hub is off and the
    * publication id passes IdChecks.
    */
   public final v_2<LoadState<IssueInfo>> newspapersState;
   public final v_2<LoadState<CollectionItems>> hubItemsState;
   /** The hub state under the name the retry click uses. */
   public final v_2<LoadState<CollectionItems>> state;
   /** The hub's loaded state under the name the load's consumer (ResultConsumer kind 21) posts to. */
   public final v_2 featureState;

   public CollectionsViewModel(ResourceManager resourcesManager) {
      super();
      i_2.f(resourcesManager, "resourcesManager");
      this.resources = resourcesManager;
      this.disposables = new eo.a_2();
      this.catalogRepository = (Lazy) e_2.b(CollectionsViewModel.CatalogRepositoryProvider.INSTANCE);
      this.newspapersState = new v_2<>();
      this.hubItemsState = new v_2<>();
      // state and featureState are the same object as hubItemsState, so all three names read and
      // write one holder.
      this.state = this.hubItemsState;
      this.featureState = this.hubItemsState;
      // refresh only starts a load when hubItemsState holds a LoadStateIdle, so it is seeded with
      // one here.
      this.hubItemsState.k(new LoadState.LoadStateIdle<>());
      this.newspapersState.k(new LoadState.LoadStateIdle<>());
   }

   /**
    * A non-empty collectionId loads that collection alone; a null or "" id loads the user's
    * collections for the app's publisher channel.
    */
   public final co.v_2<CollectionItems> loadCollections(Service service, String collectionId) {
      co.v_2 result;
      if (collectionId != null && collectionId.length() != 0) {
         result = CollectionLoaders.loadCollection(service, collectionId);
      } else {
         CollectionsCache cache = AppContainer.getInstance().collectionsCache;
         String channel = this.getSettings().publisherChannel;
         // Fails with NullPointerException before any request is made if the container has no
         // collections cache.
         Objects.requireNonNull(cache);
         // With channel "news" the key is "collections_temporary_cache_news", so each channel is
         // cached separately.
         String cacheKey = "collections_temporary_cache_" + channel;
         co.v_2 source;
         // Cached collections are reused for up to an hour before fetching again
         if (CollectionsCache.isFresh(cacheKey, 3600000L)) {
            LoadTask task = new LoadTask(cacheKey, 5);
            source = new po.o_2<>(task);
         } else {
            // When the cache entry is stale or missing, the API is asked, and its answer goes
            // through a CollectionsCacheCallback that holds the cache and the key.
            co.v_2 remote = CollectionsApi.fetchUserCollections(service, channel);
            CollectionsCacheCallback callback = new CollectionsCacheCallback(cache, true, cacheKey);
            source = new po.f_2<>(remote, callback);
         }

         // Both the cached and the remote source go through TaskDispatcher kind 8, bound to this
         // view model, and then through ItemsMapper.INSTANCE.
         TaskDispatcher dispatcher = new TaskDispatcher(this, 8);
         po.r mapped = new po.r<>(source, dispatcher);
         ItemsMapper mapper = ItemsMapper.INSTANCE;
         result = new po.r<>(mapped, mapper);
      }

      return result.F(yo.a_2.c).u(do_.a_2.a());
   }

   public final boolean isFeatureEnabled() {
      return AppContainer.getInstance().getAppConfig().oemBuildParams.allowMySourcesHub;
   }

   public final void init(String publicationId, List<? extends Collection> collections, String title) {
      // Only the first call with a non-null publicationId is taken; a call with a null id leaves
      // the field unset, so a later call still runs.
      if (this.publicationId == null) {
         this.publicationId = publicationId;
         this.collections = collections;
         this.title = title;
         // The newspaper request runs only when the sources hub is off and IdChecks accepts the
         // id.
         if (!this.isFeatureEnabled() && IdChecks.isValid(publicationId)) {
            NewspaperFilter filter = FilterFactory.create();
            filter.cid = this.publicationId;
            this.newspapersState.k(new LoadState.LoadStateLoading<>(null, 3));
            eo.a_2 disposables = this.disposables;
            co.v_2 request = ((NewspaperRepository) this.catalogRepository.getValue()).fetchPublications(filter).u(do_.a_2.a());
            CallbackConsumer onSuccess = new CallbackConsumer(this, 18);
            CallbackDispatcher onError = new CallbackDispatcher(this, 24);
            g_2 observer = new g_2<>(onSuccess, onError);
            // Success goes to CallbackConsumer kind 18 and failure to CallbackDispatcher kind 24,
            // both bound to this view model.
            request.d(observer);
            disposables.c(observer);
         }

         // Items supplied by the caller skip the network, but only when both title and collections
         // are non-null; otherwise refresh loads them.
         if (this.title != null && this.collections != null) {
            CollectionItems items = new CollectionItems((java.util.Collection) this.collections);
            items.title = this.title;
            this.hubItemsState.k(new LoadState.LoadStateError<>(items, false));
         } else {
            this.refresh();
         }
      }
   }

   public final void refresh() {
      Service service = ServiceHolder.currentService();
      // Does nothing when there is no current service or when the hub state is not idle, such as
      // during a load, so a call made while loading starts no second request.
      if (service != null && this.hubItemsState.d() instanceof LoadState.LoadStateIdle) {
         this.hubItemsState.k(new LoadState.LoadStateLoading<>(null, 3));
         eo.a_2 disposables = this.disposables;
         // publicationId may still be null here, which sends the load down the user-collections
         // branch.
         co.v_2<CollectionItems> request = this.loadCollections(service, this.publicationId);
         ResultConsumer onSuccess = new ResultConsumer(this, 21);
         PageEventConsumer onError = new PageEventConsumer(this, 23);
         g_2 observer = new g_2<>(onSuccess, onError);
         request.d(observer);
         disposables.c(observer);
      }
   }

   /** Reload drops what the hub shows and loads it again. */
   public final void handleAction(CollectionsAction action) {
      // Actions other than Reload, and a Reload that arrives while a load is running, are ignored.
      // Otherwise the state goes back to idle so that refresh's gate lets the new load through.
      if (action == CollectionsAction.Reload && !(this.hubItemsState.d() instanceof LoadState.LoadStateLoading)) {
         this.hubItemsState.k(new LoadState.LoadStateIdle<>());
         this.refresh();
      }
   }

   /** The user's collections as the server last sent them (a JSON array). */
   public com.google.gson.JsonElement collectionsJson;

   /**
    * Takes the collections from a new answer: every object of current (an array) becomes a
    * Collection, in order; previous is the answer it replaces. A non-array answer leaves the list
    * empty.
    */
   public final void updateCollections(com.google.gson.JsonArray previous, com.google.gson.JsonElement current) {
      java.util.List<Collection> parsed = new java.util.ArrayList<>();
      // Elements that are not objects, such as numbers, are skipped, so [{…}, 3, {…}] gives two
      // Collections.
      if (current != null && current.isJsonArray()) {
         for (com.google.gson.JsonElement element : current.getAsJsonArray()) {
            if (element.isJsonObject()) {
               parsed.add(new Collection(element.getAsJsonObject()));
            }
         }
      }
      this.collections = parsed;
   }

   /**
    * The section the collections hub stands for: its slug is the publication id ("" before init),
    * its layout the app's home layout.
    */
   public final settings.SectionConfig section() {
      return new settings.SectionConfig(this.publicationId == null ? "" : this.publicationId, this.getSettings().homeLayoutMode.getValue());
   }

   /**
    * Read fresh on each call; loadCollections takes the publisher channel from it and section
    * takes the home layout.
    */
   public final AppConfig.OemBuildParams getSettings() {
      return AppContainer.getInstance().getAppConfig().oemBuildParams;
   }

   /**
    * Supplies the container's catalog repository for catalogRepository; init casts the returned
    * value to NewspaperRepository.
    */
   public static final class CatalogRepositoryProvider extends Lambda implements Function0 {
      public static final CollectionsViewModel.CatalogRepositoryProvider INSTANCE = new CollectionsViewModel.CatalogRepositoryProvider();

      public CatalogRepositoryProvider() {
         super(0);
      }

      @Override
      public final Object invoke() {
         return AppContainer.getInstance().getCatalogRepository();
      }
   }
}
