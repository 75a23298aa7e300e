package events;

import com.evsanor.pressreader.android.core.Service;

/** Posted after the account information (user info) of a service changed. */
public final class UserInfoChangedEvent {
    public final Service service;

    public UserInfoChangedEvent(Service service) {
        this.service = service;
    }
}
