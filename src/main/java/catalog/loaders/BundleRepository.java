package catalog.loaders;

import android.content.Context;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import app.api.ServiceCallable;
import app.auth2.ArticleInfo;
import app.auth2.LoadState;
import app.books.ServiceSubjectCache;
import app.bundles.OwnedBundle;
import app.component2.AppContainer;
import app.dispatch3.DispatchCallback;
import app.reader.newspaper.IssueInfo;
import ee.MirovikLoadTask;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import model.UserBundle;

/**
 * The bundles (subscription products) of the current service and what the account holds of
 * them, kept as subjects the screens observe. One repository serves the bundle purchase screen,
 * the publication screen and the account screens, so several names lead to the same subject:
 * {@link #bundles}, {@link #bundlesState} and {@link #allBundles} are the service's bundles,
 * {@link #filteredBundles} and {@link #userBundles} the bundles the account's subscription names.
 *
 * <p>Every result is published only while the repository still runs for the service the request
 * was made for (the callbacks compare {@link #service}), so a late answer cannot overwrite the
 * state of another service.
 */
public final class BundleRepository implements publicationdata.PublicationRepository {

    /** Kotlin's when-mapping over {@link Bundle.CatalogType}: 1 for magazines, 2 for newspapers. */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[Bundle.CatalogType.values().length];
            mapping[Bundle.CatalogType.Magazines.ordinal()] = 1;
            mapping[Bundle.CatalogType.Newspapers.ordinal()] = 2;
            $EnumSwitchMapping$0 = mapping;
        }
    }

    public final Context context;
    public final ServiceSubjectCache subscriptions;

    /** The service the loads run for; null before the first load. */
    public Service service;
    /** The service whose state the subjects hold; a ServiceEvent for it resets them. */
    public Service currentId;
    public boolean isLoading;
    /** When the newspapers of the bundles could not be filled in, they are asked for again. */
    public boolean reloadWhenStale = true;
    /** The running bundle load. */
    public eo.b_2 subscription;
    /** The running fill-in of the bundles' newspapers. */
    public eo.b_2 refresh;
    /** Loaded bundles by service, so switching back to a service shows them at once. */
    public final HashMap<Service, List<Bundle>> cache = new HashMap<>();

    public final zo.a_2<LoadState<List<Bundle>>> bundles = new zo.a_2<>();
    public final zo.a_2<LoadState<List<Bundle>>> bundlesState = this.bundles;
    public final zo.a_2<LoadState<List<Bundle>>> allBundles = this.bundles;
    public final zo.a_2<LoadState<List<Bundle>>> filteredBundles = new zo.a_2<>();
    public final zo.a_2<LoadState<List<Bundle>>> userBundles = this.filteredBundles;
    public final zo.a_2<LoadState<List<OwnedBundle>>> ownedBundles = new zo.a_2<>();
    /** The titles of the service's bundles (IssueInfo entries), once filled in. */
    public final zo.a_2<LoadState> catalogItems = new zo.a_2<>();
    public final zo.a_2<LoadState> detailsState = new zo.a_2<>();
    public final zo.a_2<LoadState> resourceSubject = new zo.a_2<>();
    public final zo.a_2 items = new zo.a_2<>();
    public List lastItems;
    public final zo.a_2<LoadState> issuesState = new zo.a_2<>();
    public final zo.a_2<LoadState> errorState = new zo.a_2<>();
    public final zo.a_2<LoadState> loadingState = new zo.a_2<>();

    private final io.reactivex.disposables.CompositeDisposable serviceDisposables = new io.reactivex.disposables.CompositeDisposable();

    public BundleRepository(Context context, ServiceSubjectCache subscriptions) {
        this.context = context;
        this.subscriptions = subscriptions;
        this.resetStates();
    }

    /**
     * Loads the bundles of the current service unless they are loaded or loading already. A
     * change of the current service drops the state of the previous one first.
     */
    public final void load() {
        Service current = AppContainer.getInstance().serviceManager().getCurrentService();
        if (!Objects.equals(current, this.service)) {
            this.reset();
            this.service = current;
            this.currentId = current;
            if (current != null) {
                this.bindUserState(current);
            }
        }
        if (current == null || this.isLoading) {
            return;
        }
        LoadState<List<Bundle>> state = this.bundlesState.v();
        if (state != null && !(state instanceof LoadState.LoadStateIdle) && !state.isError()) {
            return;
        }
        List<Bundle> cached = this.cache.get(current);
        if (cached != null) {
            this.bundlesState.c(new LoadState.LoadStateError<>(cached, false));
            return;
        }
        LoadState<List<Bundle>> loading = new LoadState.LoadStateLoading<>(null, 3);
        this.bundlesState.c(loading);
        this.isLoading = true;
        final Service requested = current;
        io.reactivex.functions.Consumer<Object> onLoaded = new PublicationsCallback(loading, this, requested, 0);
        io.reactivex.functions.Consumer<Throwable> onFailed = error -> this.onLoadFailed(requested, loading, error);
        this.subscription = wrap(Single.fromCallable((java.util.concurrent.Callable<Object>) new MirovikLoadTask(requested, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLoaded, onFailed));
    }

    /** Loads the bundles again, dropping what is loaded for the current service. */
    public final void refresh() {
        Service current = this.service;
        if (current != null) {
            this.cache.remove(current);
        }
        this.dispose();
        this.isLoading = false;
        this.bundlesState.c(new LoadState.LoadStateIdle<>());
        this.load();
        if (current != null && Objects.equals(current, this.service)) {
            this.subscriptions.fetchServiceState(current);
            this.loadOwnedBundles(current);
        }
    }

    /** A catalog change asks for the bundles again. */
    public final void reload() {
        this.refresh();
    }

    /**
     * Fills in the newspapers of the loaded bundles (off the main thread) and publishes them;
     * the LoadCallback publishes the bundles once that is done.
     */
    public final void refresh(Service service, List<Bundle> loadedBundles) {
        LoadState<List<Bundle>> expected = this.bundlesState.v();
        ArrayList<String> ids = new ArrayList<>();
        for (Bundle bundle : loadedBundles) {
            ids.add(bundle.id);
        }
        DispatchCallback fill = new DispatchCallback(ids, service, 0);
        if (this.refresh != null) {
            this.refresh.dispose();
        }
        this.isLoading = true;
        io.reactivex.functions.Consumer<Object> onFilled = new LoadCallback(this, expected, loadedBundles, service, 0);
        this.refresh = wrap(Single.fromCallable(() -> {
                    List filled = (List) fill.apply(loadedBundles);
                    return filled.size() == loadedBundles.size();
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(isLoaded -> {
                    if (isLoaded && Objects.equals(service, this.service)) {
                        this.cache.put(service, loadedBundles);
                        this.catalogItems.c(new LoadState.LoadStateError<>(titlesOf(loadedBundles), false));
                    }
                })
                .subscribe(onFilled, (Throwable error) -> this.onLoadFailed(service, expected, error)));
    }

    /** Drops all state: no service, nothing running, every subject idle. */
    public final void reset() {
        this.dispose();
        this.serviceDisposables.clear();
        this.service = null;
        this.currentId = null;
        this.isLoading = false;
        this.cache.clear();
        this.lastItems = null;
        this.resetStates();
    }

    /** The RxJava disposable under the R8 name the callers read the fields with. */
    private static eo.b_2 wrap(io.reactivex.disposables.Disposable disposable) {
        return new eo.b_2() {
            @Override
            public void dispose() {
                disposable.dispose();
            }

            @Override
            public boolean isDisposed() {
                return disposable.isDisposed();
            }
        };
    }

    private void dispose() {
        if (this.subscription != null) {
            this.subscription.dispose();
            this.subscription = null;
        }
        if (this.refresh != null) {
            this.refresh.dispose();
            this.refresh = null;
        }
    }

    private void resetStates() {
        this.bundles.c(new LoadState.LoadStateIdle<>());
        this.filteredBundles.c(new LoadState.LoadStateIdle<>());
        this.ownedBundles.c(new LoadState.LoadStateIdle<>());
        this.catalogItems.c(new LoadState.LoadStateIdle<>());
        this.detailsState.c(new LoadState.LoadStateIdle<>());
        this.resourceSubject.c(new LoadState.LoadStateIdle<>());
        this.items.c(new LoadState.LoadStateIdle<>());
        this.issuesState.c(new LoadState.LoadStateIdle<>());
        this.errorState.c(new LoadState.LoadStateIdle<>());
        this.loadingState.c(new LoadState.LoadStateIdle<>());
    }

    /**
     * Keeps the account's bundles of the service: the subscription info paired with the loaded
     * bundles (filtered by BundleFilterCallback), and the bundles the user holds.
     */
    private void bindUserState(Service service) {
        Observable<LoadState<kotlin.Pair<ArticleInfo, List<Bundle>>>> combined = Observable.combineLatest(
                this.subscriptions.fetchServiceState(service), this.bundles, BundleRepository::combine);
        this.serviceDisposables.add(combined.subscribe(new BundleFilterCallback(this, service, 0)));
        this.serviceDisposables.add(this.subscriptions.fetchServiceState(service).subscribe(new BundleFilterCallback(this, service, 1)));
        this.loadOwnedBundles(service);
    }

    private void loadOwnedBundles(Service service) {
        LoadState<List<OwnedBundle>> current = this.ownedBundles.v();
        this.ownedBundles.c(new LoadState.LoadStateLoading<>(current == null ? null : current.getData(), false));
        this.serviceDisposables.add(Single.fromCallable((java.util.concurrent.Callable<Object>) new ServiceCallable(service, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (!Objects.equals(service, this.service)) {
                        return;
                    }
                    ArrayList<OwnedBundle> owned = new ArrayList<>();
                    for (Object userBundle : (List) result) {
                        owned.add(new OwnedBundle((UserBundle) userBundle));
                    }
                    this.ownedBundles.c(new LoadState.LoadStateError<>(owned, false));
                }, (Throwable error) -> {
                    if (Objects.equals(service, this.service)) {
                        LoadState<List<OwnedBundle>> state = this.ownedBundles.v();
                        this.ownedBundles.c(new LoadState.LoadStateFailure<>(error.getMessage(), true,
                                state == null ? null : state.getData(), false));
                    }
                }));
    }

    private void onLoadFailed(Service service, LoadState<List<Bundle>> expected, Throwable error) {
        if (Objects.equals(service, this.service) && Objects.equals(this.bundlesState.v(), expected)) {
            this.isLoading = false;
            this.bundlesState.c(new LoadState.LoadStateFailure<>(error.getMessage(), true,
                    expected == null ? null : expected.getData(), false));
        }
    }

    /** Loading while either side loads, failed when either failed, otherwise both data paired. */
    private static LoadState<kotlin.Pair<ArticleInfo, List<Bundle>>> combine(LoadState<ArticleInfo> info, LoadState<List<Bundle>> bundles) {
        kotlin.Pair<ArticleInfo, List<Bundle>> pair = new kotlin.Pair<>(info.getData(), bundles.getData());
        if (info.isError() || bundles.isError()) {
            return new LoadState.LoadStateFailure<>(null, true, pair, false);
        }
        if (info.isLoading() || bundles.isLoading() || info instanceof LoadState.LoadStateIdle || bundles instanceof LoadState.LoadStateIdle) {
            return new LoadState.LoadStateLoading<>(pair, false);
        }
        return new LoadState.LoadStateSuccess<>(pair, false);
    }

    private static List<IssueInfo> titlesOf(List<Bundle> bundles) {
        ArrayList<IssueInfo> titles = new ArrayList<>();
        for (Bundle bundle : bundles) {
            for (IssueInfo info : bundle.newspapers) {
                if (!titles.contains(info)) {
                    titles.add(info);
                }
            }
        }
        return titles;
    }
}
