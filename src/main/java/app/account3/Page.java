package app.account3;

import androidx.lifecycle.ViewModel;

import com.evsanor.pressreader.android.core.Service;

import java.util.Map;

import accounts.AccountProvider;
import app.analytics.firebase.AnalyticsTracker;
import app.auth.AuthorizationManager;
import app.auth2.ServiceManager;
import app.settings.AccountManager;
import app.settings.AppConfig;

/**
 * The sign-in page's model (ComponentFactory kind 0): whether the reader is signed in, and the
 * outside providers offered to sign in with.
 */
public final class Page extends ViewModel {
    public final AnalyticsTracker analyticsTracker;
    public final AppConfig appConfig;
    public final AccountManager accountManager;
    public final ServiceManager serviceManager;
    public final AuthorizationManager authorizationManager;
    public final app.books.AccountManager providers;

    public Page(AnalyticsTracker analyticsTracker, AppConfig appConfig, AccountManager accountManager, ServiceManager serviceManager,
            AuthorizationManager authorizationManager, app.books.AccountManager providers) {
        this.analyticsTracker = analyticsTracker;
        this.appConfig = appConfig;
        this.accountManager = accountManager;
        this.serviceManager = serviceManager;
        this.authorizationManager = authorizationManager;
        this.providers = providers;
    }

    /** Signed in: the current service holds a registered user (not only a device account). */
    public boolean isSignedIn() {
        Service service = serviceManager.getCurrentService();
        return service != null && service.type == Service.Type.RegisteredUser;
    }

    /** The providers offered on the page, by id; none when sign-in through providers is off. */
    public Map<String, AccountProvider> getSignInProviders() {
        return providers.isSignInEnabled() ? providers.getSignInProviders() : java.util.Collections.<String, AccountProvider>emptyMap();
    }
}
