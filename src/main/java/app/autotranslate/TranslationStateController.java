/*
 * Tracks whether translation can be applied and keeps the repository's per-type switches in step.
 * The constructor subscribes to mirovik status, service reachability, service updates, login and
 * auto-translation events. It keeps every subscription in one CompositeDisposable. Reachability
 * and service-updated events both lead to observeService. observeService fetches the current
 * service's subscription status when it is missing, and then (or at once) calls
 * updateAutoTranslateState. That method recomputes the flag and rewrites typeEnabled.
 */
package app.autotranslate;

import androidx.fragment.app.HotzoneStatusObserver;

import com.evsanor.pressreader.android.core.Service;

import app.analytics.firebase.FirebaseErrorHandlers;

import app.api.SubscriptionApi;

import app.auth2.ArticleInfo;
import app.auth2.ServiceReachabilityManager;

import app.bundles.CallbackDispatcher;
import app.bundles.EventDispatcher;

import app.dispatch2.ErrorHandlers;

import app.settings.AppConfig;

import bus.EventBus;

import io.reactivex.disposables.CompositeDisposable;

import events.LoginEvent;
import events.ServiceUpdatedEvent;

import ee.HotspotManager;

import io.reactivex.internal.operators.maybe.MaybeObserveOn;

import io.reactivex.Scheduler;
import io.reactivex.Maybe;

import io.reactivex.android.schedulers.AndroidSchedulers;

import services.ServiceHolder;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps connectivityState and the repository's per-type switches in line with service
 * reachability, mirovik status, login and auto translation events.
 */
public final class TranslationStateController {

    public final ServiceReachabilityManager reachabilityService;
    public final HotspotManager mirovikController;
    public final AppConfig appConfiguration;
    public final AutoTranslationRepository autoTranslationRepository;
    /**
     * It replays its latest value to new subscribers. It is seeded with false in the constructor,
     * so a subscriber always gets a value at once.
     */
    public final BehaviorSubject<Boolean> connectivityState;

    /**
     * Holds every subscription made here and the status lookups started by observeService, so all
     * can be disposed together.
     */
    public CompositeDisposable disposables;

    public TranslationStateController(ServiceReachabilityManager reachabilityService,
                                      HotspotManager mirovikController,
                                      AppConfig appConfiguration,
                                      AutoTranslationRepository autoTranslationRepository) {
        this.connectivityState = BehaviorSubject.create();
        this.disposables = new CompositeDisposable();
        this.reachabilityService = reachabilityService;
        this.mirovikController = mirovikController;
        this.appConfiguration = appConfiguration;
        this.autoTranslationRepository = autoTranslationRepository;

        // This is emitted before any subscription is made, so the first real evaluation compares
        // against false.
        connectivityState.onNext(false);

        final HotzoneStatusObserver statusObserver = new HotzoneStatusObserver(this, 1);

        disposables.add(mirovikController.observeStatus(statusObserver));
        disposables.add(reachabilityService.subscribe(new ServiceListConsumer(this)));

        // Events are moved to the main thread before handling, so state updates and subject
        // emissions happen there.
        disposables.add(EventBus.INSTANCE.listen(ServiceUpdatedEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new StateChangeConsumer(this, 0), FirebaseErrorHandlers.ON_ERROR));
        disposables.add(EventBus.INSTANCE.listen(LoginEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new CallbackDispatcher(this, 18), ErrorConsumer.IGNORE_ERRORS));
        disposables.add(EventBus.INSTANCE.listen(AutoTranslationEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new EventDispatcher(this, 11), ErrorHandlers.ON_ERROR));
    }

    public final void updateAutoTranslateState() {
        boolean applyTranslation;

        // When a preferred service is reachable, translation is not applied at all.
        if (!reachabilityService.hasPreferredReachableService()) {
            boolean available = mirovikController.currentStatus.isActive();
            if (!available) {
                Service service = ServiceHolder.getCurrentService();
                ArticleInfo articleInfo = service != null ? service.subscriptionStatus : null;
                // Besides an active mirovik status, availability comes from an authorized service
                // in an app mode that requires authorization, or from a subscription status marked
                // available. The result then also needs the translationEnabled flag.
                available = appConfiguration.appMode.requireAuthorization && service != null && service.isAuthorized()
                        || articleInfo != null && articleInfo.available;
            }
            applyTranslation = available && appConfiguration.featureFlags.translationEnabled;
        } else {
            applyTranslation = false;
        }

        // The value is emitted only on change, so subscribers do not see repeated identical
        // values.
        if (!Intrinsics.areEqual(connectivityState.getValue(), applyTranslation)) {
            connectivityState.onNext(applyTranslation);
        }

        if (applyTranslation) {
            // Bit 1 enables the text view, bit 2 the article details
            final int textTranslationFlag = autoTranslationRepository.appConfiguration.featureFlags.autoTranslationTypes;

            // Example: autoTranslationTypes 3 enables both types. 2 enables only ARTICLE_DETAILS.
            // 0 disables both, the same as when translation is not applied.
            final boolean hasTextViewFlag = (textTranslationFlag & 1) == 1;
            final boolean hasArticleDetailsFlag = (textTranslationFlag & 2) == 2;

            autoTranslationRepository.typeEnabled.put(ContentType.ARTICLE_DETAILS, hasArticleDetailsFlag);
            autoTranslationRepository.typeEnabled.put(ContentType.TEXT_VIEW, hasTextViewFlag);
        } else {
            autoTranslationRepository.typeEnabled.put(ContentType.ARTICLE_DETAILS, false);
            autoTranslationRepository.typeEnabled.put(ContentType.TEXT_VIEW, false);
        }
    }

    public final void observeService() {
        final Service lastService = ServiceHolder.getCurrentService();
        // A service whose subscription status is not loaded yet is fetched first. The result
        // reaches updateAutoTranslateState through StateChangeConsumer kind 1 on the main thread.
        if (lastService != null && lastService.subscriptionStatus == null) {
            CompositeDisposable disposables = this.disposables;
            Maybe status = SubscriptionApi.observeSubscriptionStatus(lastService);
            Scheduler scheduler = AndroidSchedulers.mainThread();
            Maybe observed = new MaybeObserveOn<>(status, scheduler);
            mo.b_2 observer = new mo.b_2<>(new StateChangeConsumer(this, 1));
            observed.subscribeWith(observer);
            // The observer wrapping that consumer is kept with the other subscriptions so it is
            // disposed along with them.
            disposables.add(observer);
        } else {
            // With no current service, or with a status already loaded, the state is recomputed
            // right away.
            updateAutoTranslateState();
        }
    }
}
