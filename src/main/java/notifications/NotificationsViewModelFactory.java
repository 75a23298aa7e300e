package notifications;

import javax.inject.Provider;

/** Makes a new NotificationsViewModel on every get(); it needs no arguments, so one instance serves all. */
public final class NotificationsViewModelFactory implements Provider<NotificationsViewModel> {

    public static final class InstanceHolder {
        public static final NotificationsViewModelFactory INSTANCE = new NotificationsViewModelFactory();
    }

    @Override
    public NotificationsViewModel get() {
        return new NotificationsViewModel();
    }
}
