/*
 * Builds one of four objects on demand from five injected providers, choosing which one by the id
 * fixed at construction. get() reads all five providers in order and casts each to the type the
 * chosen constructor expects. The providers must therefore be supplied in the order that matches
 * the id's case, or a cast throws ClassCastException. Each get() call constructs a new object, and
 * create always uses id 3, which falls to the default case and builds a PersonalizationRepository.
 */
package account.details;

import android.content.Context;

import app.auth.AuthorizationManager;

import app.api.TrialEligibility;

import app.auth2.DatabaseHelper;
import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;

import account.AccountViewModel;
import app.analytics.firebase.AnalyticsTracker;
import app.apis.PersonalizationRepository;
import app.config.ClientConfigRepository;
import app.content.InnocentService;
import app.device.DeviceService;
import app.di.GetAuthUrlUseCase;
import app.personalization.ImplicitPersonalizationStore;
import app.settings.AccountManager;
import app.settings.AppConfig;

public final class SwitchingProvider implements javax.inject.Provider {
    /**
     * Selects the case in get(): 0 builds HomeViewModel, 1 builds AccountViewModel, 2 builds
     * ServiceManager, and any other value builds PersonalizationRepository.
     */
    public final int id;
    /**
     * What each provider supplies depends on id. E.g. firstProvider must yield an
     * AuthorizationManager for id 0, a ServiceReachabilityManager for id 1, a Context for id 2 and
     * an InnocentService otherwise.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;

    // The id selects which object is built from the five providers.
    @Override
    public final Object get() {
        // All five providers are read on every call, one for each constructor argument, and a new
        // instance is returned each time.
        switch (id) {
            case 0:
                {
                    AuthorizationManager deviceAuthorizationManager = (AuthorizationManager) firstProvider.get();
                    AppConfig appConfiguration = (AppConfig) secondProvider.get();
                    AnalyticsTracker analyticsTracker = (AnalyticsTracker) thirdProvider.get();
                    GetAuthUrlUseCase getAuthUrlUseCase = (GetAuthUrlUseCase) fourthProvider.get();
                    ClientConfigRepository clientConfigRepository = (ClientConfigRepository) fifthProvider.get();
                    return new HomeViewModel(deviceAuthorizationManager, appConfiguration, analyticsTracker, getAuthUrlUseCase, clientConfigRepository);
                }
            case 1:
                {
                    ServiceReachabilityManager serviceReachability = (ServiceReachabilityManager) firstProvider.get();
                    TrialEligibility trialEligibility = (TrialEligibility) secondProvider.get();
                    AnalyticsTracker analyticsTracker = (AnalyticsTracker) thirdProvider.get();
                    AuthorizationManager authorizationManager = (AuthorizationManager) fourthProvider.get();
                    ClientConfigRepository clientConfigRepository = (ClientConfigRepository) fifthProvider.get();
                    return new AccountViewModel(serviceReachability, trialEligibility, analyticsTracker, authorizationManager, clientConfigRepository);
                }
            case 2:
                {
                    Context context = (Context) firstProvider.get();
                    DatabaseHelper databaseHelper = (DatabaseHelper) secondProvider.get();
                    AccountManager accountManager = (AccountManager) thirdProvider.get();
                    AppConfig appConfiguration = (AppConfig) fourthProvider.get();
                    DeviceService deviceService = (DeviceService) fifthProvider.get();
                    return new ServiceManager(context, databaseHelper, accountManager, appConfiguration, deviceService);
                }
            // Any id other than 0, 1 or 2 lands here, including negative values.
            default:
                {
                    InnocentService innocentService = (InnocentService) firstProvider.get();
                    DeviceService deviceService = (DeviceService) secondProvider.get();
                    TrialEligibility trialEligibility = (TrialEligibility) thirdProvider.get();
                    ImplicitPersonalizationStore implicitPersonalizationStore = (ImplicitPersonalizationStore) fourthProvider.get();
                    AppConfig appConfiguration = (AppConfig) fifthProvider.get();
                    return new PersonalizationRepository(innocentService, deviceService, trialEligibility, implicitPersonalizationStore, appConfiguration);
                }
        }
    }

    /**
     * Stores the providers as given without checking the id's range; get() treats any unknown id
     * as the default case.
     */
    public SwitchingProvider(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    public static SwitchingProvider create(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider) {
        // With id fixed at 3, the providers passed here must yield, in order, InnocentService,
        // DeviceService, TrialEligibility, ImplicitPersonalizationStore and AppConfig.
        return new SwitchingProvider(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, 3);
    }
}
