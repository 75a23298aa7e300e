package access;

import androidx.lifecycle.ViewModel;

import app.auth2.ServiceManager;
import app.dispatch2.CallbackDispatcher;
import entitlement.AccessStatus;

/**
 * Access to an issue: the server's status combined with the user's subscriptions (CallbackDispatcher
 * f, default kind). hasAccess and accessStatus hold the last combination.
 */
public final class AccessViewModel extends ViewModel {
    public final ServiceManager serviceManager;
    public boolean hasAccess;
    public AccessStatus accessStatus;

    public AccessViewModel(ServiceManager serviceManager) {
        this.serviceManager = serviceManager;
    }

    /** Emits the access state once both the status and the subscription list have arrived. */
    public co.v_2 check(co.v_2<AccessStatus> status, co.v_2<java.util.List> subscriptions) {
        return co.v_2.J(status, subscriptions, new CallbackDispatcher(this, 0));
    }
}
