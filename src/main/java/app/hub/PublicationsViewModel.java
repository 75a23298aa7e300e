package app.hub;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.publications.model.HubItem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import io.reactivex.disposables.Disposable;

import app.auth2.CatalogSource;
import app.auth2.LoadState;
import common.Resource;

/**
 * The publications list of a hub page: loads the catalog's newspapers for {@link #filter} into
 * hub items ({@link #state}), keeps the last result in {@link #cache}, and passes navigation
 * requests to the page as {@link Action}s.
 */
public class PublicationsViewModel extends ViewModel {
    public final Context appContext;
    public final CatalogSource catalog;
    public final Cache cache = new Cache();
    public final Loader loader = new Loader();
    public final MutableLiveData<Resource<List<HubItem>>> state = new MutableLiveData<>();
    public final MutableLiveData<LoadState> sectionsState = new MutableLiveData<>();
    public final MutableLiveData<Action> actions = new MutableLiveData<>();
    public final MutableLiveData<Boolean> booksAvailable = new MutableLiveData<>();
    public final eo.a_2 disposables = new eo.a_2();
    public final app.braze.BrazeManager brazeManager;
    /** The banner cards shown before the publications. */
    public List<HubItem> brazeCards = new ArrayList<>();
    public NewspaperFilter filter = new NewspaperFilter(NewspaperFilter.Mode.All);
    public String accountName;
    public String title;
    public String subtitle;
    /** Loads the banner images of the sections list (SectionsCallback.loadImage). */
    public final ImageFetcher imageFetcher = new ImageFetcher();
    /** The banner images loaded so far, by image url. */
    public final HashMap<String, Bitmap> bannerImages = new HashMap<>();
    /** The running banner image load of each banner id (a newer load of the same banner replaces it). */
    public final HashMap<String, Disposable> imageLoads = new HashMap<>();
    /** Loads the further pages of a books section (SectionsCallback.loadMore); set by the factory. */
    public FeaturedLoader featuredLoader;

    /** Where the further pages of the books sections come from. */
    public interface FeaturedLoader {
        /** size books of the filter's list after the page cursor start. */
        co.v_2<BookPagedResult> loadNextPage(NewspaperFilter filter, String start, int size);
    }

    /** Decodes images from their url off the main thread, keeping each decoded image. */
    public static final class ImageFetcher {
        private final HashMap<String, Bitmap> cache = new HashMap<>();

        public co.v_2<Bitmap> load(final Uri uri) {
            final String key = uri.toString();
            return co.v_2.r(() -> {
                synchronized (cache) {
                    Bitmap cached = cache.get(key);
                    if (cached != null) {
                        return cached;
                    }
                }
                Bitmap bitmap;
                try (InputStream in = new URL(key).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
                if (bitmap == null) {
                    throw new IOException("Not an image: " + key);
                }
                synchronized (cache) {
                    cache.put(key, bitmap);
                }
                return bitmap;
            });
        }
    }

    public PublicationsViewModel(Context appContext, CatalogSource catalog, app.braze.BrazeManager brazeManager) {
        this.appContext = appContext;
        this.catalog = catalog;
        this.brazeManager = brazeManager;
        this.state.setValue(new Resource.Empty<List<HubItem>>());
    }

    /** The services the component hands in (ViewModelDependencyProvider); null when built from the container. */
    public Object appConfiguration;
    public app.books.BookDataSource books;
    public app.auth2.ResourceManager resources;
    public Object analytics;
    public app.catalog2.BrazeCardsRepository bannerCards;
    public Object deepLinks;
    public Object notifications;
    public storage.CacheRepository imageCache;
    public Object newspaperCatalog;

    /**
     * The view model as the component builds it (ViewModelDependencyProvider): the context is the
     * resources' one, the titles come from the local catalog database and the further pages of the
     * books sections from books. The configuration, analytics, deep links, notifications and
     * newspaper catalog are taken as Object because their classes don't compile in this source set
     * yet.
     */
    public PublicationsViewModel(Object appConfiguration, app.books.BookDataSource books, app.auth2.ResourceManager resources, Object analytics, app.catalog2.BrazeCardsRepository bannerCards, Object deepLinks, Object notifications, storage.CacheRepository imageCache, Object newspaperCatalog) {
        this(resources.context, new app.reader.newspaper.NewspaperRepository(), new app.braze.BrazeManager());
        this.appConfiguration = appConfiguration;
        this.books = books;
        this.resources = resources;
        this.analytics = analytics;
        this.bannerCards = bannerCards;
        this.deepLinks = deepLinks;
        this.notifications = notifications;
        this.imageCache = imageCache;
        this.newspaperCatalog = newspaperCatalog;
        this.featuredLoader = (filter, start, size) -> co.v_2.of(books.fetchBooks(filter, start, size));
    }

    public Context getAppContext() {
        return this.appContext;
    }

    public void updateBooksAvailability(Boolean available) {
        this.booksAvailable.setValue(Boolean.TRUE.equals(available));
    }

    /** Shows the publications of a filter page (title and subtitle from the page's arguments). */
    public void loadPublications(Bundle args, String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        if (args != null && args.getString("cid") != null) {
            this.filter.cid = args.getString("cid");
        }
        this.filter.title = title;
        this.cache.clear();
        reloadData();
    }

    /** Loads the list again; the cached items stay on screen meanwhile. */
    public void reloadData() {
        this.loader.restart();
    }

    /** Drops the cached items and loads the list again. */
    public void reload() {
        this.cache.clear();
        reloadData();
    }

    public void refresh() {
        reload();
    }

    /** Shows the cached items again with the current banner cards in front. */
    public void refreshItems() {
        List<HubItem> items = new ArrayList<>(this.brazeCards);
        if (this.cache.items != null) {
            items.addAll(this.cache.items);
        }
        this.state.postValue(new Resource.Success<List<HubItem>>(items, false));
    }

    public void dispatch(Action action) {
        this.actions.setValue(action);
    }

    @Override
    protected void onCleared() {
        this.disposables.d();
    }

    /** Something the page has to do for the view model. */
    public abstract static class Action {
        /** Open a screen: a route and its arguments. */
        public static final class Open extends Action {
            public final String target;
            public final Bundle extra;

            public Open(String target, Bundle extra) {
                this.target = target;
                this.extra = extra;
            }
        }
    }

    /** The items loaded last. */
    public final class Cache {
        public List<HubItem> items;

        public void clear() {
            this.items = null;
        }

        /** Loads the items again (when the catalog changed). */
        public co.b_2 refresh() {
            return co.b_2.m(new io.reactivex.functions.Action() {
                @Override
                public void run() {
                    PublicationsViewModel.this.loader.restart();
                }
            });
        }
    }

    /** Runs the catalog query for the filter and publishes its result. */
    public final class Loader {
        /** The number of the latest query; results of older queries are dropped. */
        private volatile int generation;

        public void restart() {
            final PublicationsViewModel vm = PublicationsViewModel.this;
            final int run = ++generation;
            vm.state.setValue(new Resource.Loading<List<HubItem>>(vm.cache.items, false));
            vm.disposables.c(vm.catalog.getNewspapers(vm.filter)
                    .t(new NewspaperToHubItemMapper(false))
                    .D(new io.reactivex.functions.Consumer<Object>() {
                        @Override
                        public void accept(Object items) {
                            if (run != generation) {
                                return;
                            }
                            List<HubItem> list = new ArrayList<>((List<HubItem>) items);
                            vm.cache.items = list;
                            vm.state.postValue(new Resource.Success<List<HubItem>>(list, false));
                        }
                    }, new io.reactivex.functions.Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable error) {
                            if (run != generation) {
                                return;
                            }
                            String message = error.getMessage() == null ? "" : error.getMessage();
                            vm.state.postValue(new Resource.Error<List<HubItem>>(message, true, vm.cache.items, false, 28));
                        }
                    }));
        }
    }
}
