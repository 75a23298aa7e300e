package events;

import com.evsanor.pressreader.android.core.Service;

/**
 * Posted on the event bus when a service has been registered or signed in to. source says where
 * the sign-in started (null when unknown); previousService is the service that was current before,
 * when the login replaced one. It is the user-info event of the sign-in (a signed-in user is one with an account).
 */
public final class LoginEvent extends UserInfoEvent {
    public final Service service;
    public final String source;
    public final Service previousService;
    /** The user account signed in to (the service's account name), or null for a device account. */
    public final String account;

    public LoginEvent(Service service, String source) {
        this(service, source, null);
    }

    public LoginEvent(Service service, String source, Service previousService) {
        // A registration names the account by the user name the server gave (accountName is unset then).
        super(new com.evsanor.pressreader.android.view.model.UserInfo(service != null && !service.isDeviceAccount()
                ? (service.accountName != null ? service.accountName : service.userName) : null, null, null, null, false, false));
        this.service = service;
        this.source = source;
        this.previousService = previousService;
        this.account = userInfo.username;
    }

    /** The login's data as the profile keeps it: the service now signed in to. */
    public Service getData() {
        return service;
    }

    /** The sign-in state the event brings: the service now signed in to. */
    public Service getState() {
        return service;
    }
}
