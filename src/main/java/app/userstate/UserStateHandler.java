package app.userstate;

import io.reactivex.subjects.BehaviorSubject;

import app.component2.AppContainer;

/** Publishes whether a user is signed in on the active service, again whenever the state may have changed. */
public final class UserStateHandler {
    public final BehaviorSubject<Boolean> subject = BehaviorSubject.create();

    /** True when the active service has a signed-in user. */
    public Boolean getCurrentValue() {
        com.evsanor.pressreader.android.core.Service service = AppContainer.getInstance().serviceManager().activeService();
        return service != null && service.userId > 0;
    }
}
