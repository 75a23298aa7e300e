package account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.Service;

import app.analytics.firebase.AnalyticsTracker;
import app.api.TrialEligibility;
import app.auth.AuthorizationManager;
import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;
import app.books.ServiceSubjectCache;
import app.config.ClientConfigRepository;
import app.settings.UserSettings;
import bus.EventBus;
import data.AccountDataSource;
import events.LoginEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import services.ServiceHolder;

/**
 * The account screens' model: the service signed in with (follows each login, CallbackDispatcher
 * kind 10) and the account loaded from it (state: loading, loaded or the error).
 */
public class AccountViewModel extends ViewModel {
    public final androidx.lifecycle.v_2<Service> service = new androidx.lifecycle.v_2<>();
    public final MutableLiveData<AccountState> state = new MutableLiveData<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    public final AccountDataSource accountDataSource;
    public final ServiceReachabilityManager serviceReachability;
    public final AnalyticsTracker analyticsTracker;
    public UserSettings userSettings;
    public ServiceManager serviceManager;
    public ServiceSubjectCache serviceSubjectCache;
    public TrialEligibility trialEligibility;
    public AuthorizationManager authorizationManager;
    public ClientConfigRepository clientConfigRepository;

    /** As the accounts component builds it (ComponentFactory). */
    public AccountViewModel(AccountDataSource accountDataSource, UserSettings userSettings, ServiceManager serviceManager,
            ServiceSubjectCache serviceSubjectCache, ServiceReachabilityManager serviceReachability, AnalyticsTracker analyticsTracker) {
        this.accountDataSource = accountDataSource;
        this.serviceReachability = serviceReachability;
        this.analyticsTracker = analyticsTracker;
        this.userSettings = userSettings;
        this.serviceManager = serviceManager;
        this.serviceSubjectCache = serviceSubjectCache;
        followLogins();
    }

    /** As the account details component builds it (SwitchingProvider id 1). */
    public AccountViewModel(ServiceReachabilityManager serviceReachability, TrialEligibility trialEligibility,
            AnalyticsTracker analyticsTracker, AuthorizationManager authorizationManager, ClientConfigRepository clientConfigRepository) {
        this.accountDataSource = new AccountDataSource();
        this.serviceReachability = serviceReachability;
        this.analyticsTracker = analyticsTracker;
        this.trialEligibility = trialEligibility;
        this.authorizationManager = authorizationManager;
        this.clientConfigRepository = clientConfigRepository;
        followLogins();
    }

    private void followLogins() {
        service.setValue(ServiceHolder.getCurrent());
        disposables.add(EventBus.instance.listen(LoginEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.auth.CallbackDispatcher(this, 10)));
    }

    /** Loads the account of the current service into state. */
    public void loadAccount() {
        state.setValue(new AccountState.Loading());
        disposables.add(accountDataSource.loadAccount()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(account -> state.setValue(new AccountState.Loaded(account)),
                        error -> state.setValue(new AccountState.ErrorState(error))));
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
