package app.dispatch;

import app.auth2.NotificationHelper;
import app.auth2.OrderHelper;
import app.dispatch2.BaseActivity;
import app.download.PushManager;

import javax.inject.Provider;

import navigation.ActivityTracker;

/**
 * The per-activity presenter AppContainer.createPresenter makes: the activity with its order
 * helper, the navigator and the providers of the notification helper and the library.
 */
public final class DispatchHandler {
    public final BaseActivity activity;
    public final OrderHelper orderHelper;
    public final ActivityTracker navigator;
    public final Provider<NotificationHelper> notificationHelper;
    public final Provider<PushManager> library;

    public DispatchHandler(BaseActivity activity, OrderHelper orderHelper, ActivityTracker navigator, Provider<NotificationHelper> notificationHelper, Provider<PushManager> library) {
        this.activity = activity;
        this.orderHelper = orderHelper;
        this.navigator = navigator;
        this.notificationHelper = notificationHelper;
        this.library = library;
    }
}
