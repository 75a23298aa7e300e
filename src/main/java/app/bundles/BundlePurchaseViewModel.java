/*
 * Drives a bundle screen. On construction it listens to the shared subscription subject and to
 * login and logout bus events, then binds the current service if one exists. bindService combines
 * the service's subscription status with a bundles stream and turns each pair into a
 * CompositeState through compose, which a DispatchCallback receives. purchaseBundle runs its
 * action on the io scheduler, and both purchaseBundle and checkSubscription report back through
 * isLoading and errorDialog. Work tied to one service lives in serviceDisposables, which
 * resetState and onCleared clear; the listeners live in purchaseDisposables, which only onCleared
 * clears.
 */
package app.bundles;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;

import app.api.CancelBundleAction;
import events.LoginEvent;
import events.LogoutEvent;
import com.evsanor.pressreader.android.core.purchase.BundleProduct;
import app.dispatch3.DispatchCallback;
import catalog.loaders.ArticleTask;
import catalog.loaders.BundleRepository;
import combiners.PairCombiner;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.pacificmagazines.newidea.R;
import app.auth2.ArticleInfo;
import app.auth2.ErrorAction;
import app.auth2.ErrorEvent;
import app.auth2.LoadState;
import app.auth2.ResourceManager;
import app.component2.AppContainer;
import bus.EventBus;
import handlers.EventConsumer;
import id.BundleSubscription;
import lists.EmptyItems;
import common.CatalogUtils;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.completable.CompletableFromAction;
import io.reactivex.schedulers.Schedulers;
import app.books.ServiceSubjectCache;
import app.settings.AppConfig;
import app.ixnotor.SubscriptionRepository;
import kotlin.Pair;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Objects;

public final class BundlePurchaseViewModel
        extends ViewModel {
    public final BundleRepository bundleRepo;
    public final ServiceSubjectCache subscriptionRepository;
    public final ResourceManager resourceManager;
    /**
     * Holds the subject and bus listeners added in the constructor, so they survive resetState and
     * end only when the model is cleared.
     */
    public final CompositeDisposable purchaseDisposables;
    /**
     * Holds the combined status stream and purchase calls for the bound service; clearing it in
     * resetState stops answers from the previous service.
     */
    public final CompositeDisposable serviceDisposables;
    public final v_2<LoadState<CompositeState>> compositeState;
    public final v_2<Boolean> isAccessAllowed;
    public final v_2<Boolean> isLoading;
    public final v_2<LoadState<List<BundleSubscription>>> bundleSubscriptions;
    public final v_2<ErrorEvent> errorDialog;
    /**
     * Read once from app config at construction; bindService uses it to choose between the
     * repository's bundles stream and a fixed stream.
     */
    public final boolean useCachedBundles;
    public final AppConfig appSettings;
    /**
     * Null until bindService and set back to null by resetState; purchaseBundle returns early
     * while it is null.
     */
    public Service service;
    /**
     * The state of the purchase load for the bound service; answers for an earlier service are
     * dropped. The screen shows it as compositeState (the same live data).
     */
    public final v_2<LoadState> purchaseState;

    public BundlePurchaseViewModel(BundleRepository bundleRepo, ResourceManager resourcesManager, ServiceSubjectCache subscriptionRepository) {
        super();
        Intrinsics.checkNotNullParameter(bundleRepo, "bundleRepo");
        Intrinsics.checkNotNullParameter(resourcesManager, "resourcesManager");
        Intrinsics.checkNotNullParameter(subscriptionRepository, "subscriptionRepository");
        this.bundleRepo = bundleRepo;
        this.resourceManager = resourcesManager;
        this.subscriptionRepository = subscriptionRepository;
        this.purchaseDisposables = new CompositeDisposable();
        this.serviceDisposables = new CompositeDisposable();
        this.compositeState = new v_2<LoadState<CompositeState>>();
        // The same object as compositeState seen through the raw type, so anything set on one is
        // read from the other.
        this.purchaseState = (v_2) this.compositeState;
        this.isAccessAllowed = new v_2<Boolean>();
        this.isLoading = new v_2<Boolean>();
        this.bundleSubscriptions = new v_2<LoadState<List<BundleSubscription>>>();
        this.errorDialog = new v_2<ErrorEvent>();
        this.appSettings = AppContainer.getInstance().appConfig();
        this.useCachedBundles = this.appSettings.catalog.cacheBundles;
        // Runs before any listener is attached, so service is null and the live data hold their
        // reset values before the first event can arrive.
        this.resetState();
        // The shared subject is refreshed only when its current value is null or empty, so a model
        // built while data is already held sends no extra request.
        if (CatalogUtils.isNullOrEmpty(SubscriptionRepository.subject.getValue())) {
            SubscriptionRepository.getInstance().refresh();
        }
        // Each stream is observed on the main thread, so the consumers can touch the live data
        // directly.
        this.purchaseDisposables.add(SubscriptionRepository.subject.observeOn(AndroidSchedulers.mainThread()).subscribe(new StateDispatchConsumer(this, 0)));
        this.purchaseDisposables.add(EventBus.instance.listen(LogoutEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new EventConsumer(this, 2)));
        this.purchaseDisposables.add(EventBus.instance.listen(LoginEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new EventDispatchConsumer(this, 0)));
        // Binds at once only when a current service exists; otherwise the model stays reset until
        // a service is bound later.
        Service service = AppContainer.getInstance().serviceManager().getCurrentService();
        if (service != null) {
            this.bindService(service);
        }
    }

    @Override
    public final void onCleared() {
        // Clearing both sets disposes the listeners and any running purchase or status stream when
        // the model is dropped.
        this.purchaseDisposables.clear();
        this.serviceDisposables.clear();
    }

    /**
     * Returns without effect when no service is bound. Otherwise it passes true to isLoading.k and
     * runs a CancelBundleAction for product.bundleId on the io scheduler, then an ArticleTask on
     * the main thread once that completes. DispatchRunnable case 0 handles completion, while
     * DispatchConsumer case 0 handles failure with a retry listener built from the product and
     * model.
     */
    public final void purchaseBundle(BundleProduct product, CompositeState model) {
        Service service = this.service;
        if (service == null) {
            return;
        }
        this.isLoading.k(true);
        CompositeDisposable compositeDisposable = this.serviceDisposables;
        BundleRepository bundleRepository = this.bundleRepo;
        int bulkPurchaseServiceId = product.bundleId;
        Objects.requireNonNull(bundleRepository);
        Intrinsics.areEqual(service, bundleRepository.service);
        CancelBundleAction action = new CancelBundleAction(bulkPurchaseServiceId, service);
        Completable purchaseTask = new CompletableFromAction(action).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnComplete(new ArticleTask(service, bundleRepository, bulkPurchaseServiceId));
        DispatchRunnable onComplete = new DispatchRunnable(this, 0);
        DispatchConsumer onError = new DispatchConsumer(this, product, model, 0);
        // The observer takes the error consumer first and the completion action second; adding it
        // to serviceDisposables lets resetState or onCleared cancel a purchase that is still
        // running.
        CallbackCompletableObserver disposable = new CallbackCompletableObserver(onError, onComplete);
        purchaseTask.subscribe(disposable);
        compositeDisposable.add(disposable);
    }

    /**
     * Unbinds the service and disposes all service-bound work, so results for the old service stop
     * reaching the live data.
     */
    public final void resetState() {
        this.service = null;
        android.support.v4.media.b_2.i(this.compositeState);
        this.isAccessAllowed.k(false);
        this.isLoading.k(false);
        android.support.v4.media.b_2.i(this.bundleSubscriptions);
        this.serviceDisposables.clear();
    }

    /**
     * Finds the first entry in bundleSubscriptions whose cid and serviceName both match, then
     * reads that entry back by its index. It returns false when the state, its data or a match is
     * missing. Example: with entries (a, x) and (b, y), cid b and service y give index 1, so the
     * result is true.
     */
    public final boolean hasSubscription(String cid, String serviceName) {
        Intrinsics.checkNotNullParameter(cid, "cid");
        Intrinsics.checkNotNullParameter(serviceName, "serviceName");
        LoadState<List<BundleSubscription>> state = this.bundleSubscriptions.d();
        int index = -1;
        if (state != null) {
            List<BundleSubscription> list = state.getData();
            if (list != null) {
                int position = 0;
                for (BundleSubscription subscription : list) {
                    if (Intrinsics.areEqual(subscription.cid, cid) && Intrinsics.areEqual(subscription.serviceName, serviceName)) {
                        index = position;
                        break;
                    }
                    position++;
                }
            }
        }
        BundleSubscription found = null;
        if (index != -1) {
            LoadState<List<BundleSubscription>> current = this.bundleSubscriptions.d();
            if (current != null) {
                List<BundleSubscription> list = current.getData();
                if (list != null) {
                    found = list.get(index);
                }
            }
        }
        return found != null;
    }

    public final void showErrorDialog(String message, Runnable listener) {
        String title = this.resourceManager.getString(R.string.error_dialog_title);
        // A null message falls back to the generic server-contact text; the retry button runs
        // listener and the cancel button has no action.
        String text = message == null ? this.resourceManager.getString(R.string.error_contacting_server) : message;
        String retry = this.resourceManager.getString(R.string.btn_retry);
        String cancel = this.resourceManager.getString(R.string.btn_cancel);
        ErrorAction positive = new ErrorAction(retry, listener);
        ErrorAction action = new ErrorAction(cancel, null);
        ErrorEvent errorEvent = new ErrorEvent(title, text, positive, action);
        this.errorDialog.k(errorEvent);
    }

    /**
     * Passes true to isLoading.k before the refresh. On failure it passes false and shows a dialog
     * whose retry repeats this same call with the same cid, service and refresh flag through
     * CheckSubscriptionRunnable.
     */
    public final void checkSubscription(String cid, Service service, boolean refresh) {
        this.isLoading.k(true);
        SubscriptionRepository.refreshAsync(cid, false, refresh, false, service, new SubscriptionRepository.DeliveryCallback(){

            @Override
            public final void onError(String errorMessage) {
                BundlePurchaseViewModel.this.isLoading.k(false);
                BundlePurchaseViewModel.this.showErrorDialog(errorMessage, new CheckSubscriptionRunnable(BundlePurchaseViewModel.this, cid, service, refresh));
            }

            @Override
            public final void onSuccess() {
                BundlePurchaseViewModel.this.isLoading.k(false);
            }
        });
    }

    /**
     * Access is allowed only for a non-null, unrestricted service. combineLatest emits only after
     * both streams have emitted, and each later emission from either stream runs compose again.
     */
    public final void bindService(Service service) {
        this.service = service;
        this.isAccessAllowed.k(service != null && !service.isRestricted());
        this.bundleRepo.load();
        // When cacheBundles is off, the second stream is built by zo.a_2.u from an error state
        // holding EmptyItems.INSTANCE, so real catalog bundles are not combined.
        zo.a_2 bundleSubscriptionObs = this.useCachedBundles ? this.bundleRepo.bundles : zo.a_2.u(new LoadState.LoadStateError<>(EmptyItems.INSTANCE, false));
        this.serviceDisposables.add(Observable.combineLatest(this.subscriptionRepository.fetchServiceState(service), bundleSubscriptionObs, PairCombiner.INSTANCE).map(BundlePurchaseViewModel::compose).subscribe(new DispatchCallback(this, service, 0)));
    }

    /**
     * The screen's state from the account's subscription status and the catalog's bundles (the
     * pair combineLatest makes): loading while the status loads, its failure when it fails, else
     * the status with the catalog bundles the account holds (each with its product).
     */
    @SuppressWarnings("unchecked")
    public static LoadState<CompositeState> compose(Object pair) {
        Pair<?, ?> states = (Pair<?, ?>) pair;
        LoadState<ArticleInfo> status = (LoadState<ArticleInfo>) states.getFirst();
        LoadState<List<Bundle>> bundles = (LoadState<List<Bundle>>) states.getSecond();
        // A missing or idle status is treated the same as one that is still loading.
        if (status == null || status instanceof LoadState.LoadStateIdle || status.isLoading()) {
            return new LoadState.LoadStateLoading<>(null, 3);
        }
        // A failed status keeps its error but drops its data, whatever the bundles stream holds.
        if (status.isError()) {
            return status.withData(null);
        }
        ArticleInfo info = status.getData();
        List<Pair<BundleProduct, Bundle>> owned = new java.util.ArrayList<>();
        List<Bundle> offeredBundles = bundles != null ? bundles.getData() : null;
        // Without status data or bundle data, the owned list stays empty, but a CompositeState is
        // still built.
        if (info != null && offeredBundles != null) {
            for (Object held : info.bundles) {
                catalog.loaders.SubscriptionBundle bundle = (catalog.loaders.SubscriptionBundle) held;
                // Every held bundle is checked against every offered bundle, so a repeated id in
                // either list yields repeated entries. Example: a held bundle with bundleId 7 and
                // userBundleId "42" that matches an offered bundle 7 named N yields
                // BundleProduct(42, N, productId).
                for (Bundle offered : offeredBundles) {
                    if (Objects.equals(offered.id, bundle.bundleId)) {
                        int id = 0;
                        try {
                            // A userBundleId that does not parse leaves id at 0.
                            id = Integer.parseInt(bundle.userBundleId);
                        } catch (NumberFormatException e) {
                            // a user bundle id that is no number can't be cancelled by id
                        }
                        owned.add(new Pair<>(new BundleProduct(id, offered.name, bundle.productId), offered));
                    }
                }
            }
        }
        return new LoadState.LoadStateError<>(new CompositeState(info, owned), false);
    }

    /**
     * A value object for one screen state. equals and hashCode cover both fields and tolerate
     * nulls, so two equal states built separately compare equal.
     */
    public static final class CompositeState {
        public final ArticleInfo userSubscription;
        public final List<Pair<BundleProduct, Bundle>> bundleSubscriptions;

        public CompositeState(ArticleInfo userSubscription, List<Pair<BundleProduct, Bundle>> bundleSubscriptions) {
            this.userSubscription = userSubscription;
            this.bundleSubscriptions = bundleSubscriptions;
        }

        @Override
        public final String toString() {
            return "CompositeViewModel(userSubscription=" + this.userSubscription + ", bundleSubscriptions=" + this.bundleSubscriptions + ')';
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CompositeState)) {
                return false;
            }
            CompositeState compositeState = (CompositeState)other;
            if (!Intrinsics.areEqual(this.userSubscription, compositeState.userSubscription)) {
                return false;
            }
            return Intrinsics.areEqual(this.bundleSubscriptions, compositeState.bundleSubscriptions);
        }

        @Override
        public final int hashCode() {
            ArticleInfo articleInfo = this.userSubscription;
            int result = articleInfo == null ? 0 : articleInfo.hashCode();
            List<Pair<BundleProduct, Bundle>> list = this.bundleSubscriptions;
            // Uses the usual multiply-by-31 combination, with a null field counting as 0.
            return result * 31 + (list == null ? 0 : list.hashCode());
        }
    }

}
