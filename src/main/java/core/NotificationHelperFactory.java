package core;

import javax.inject.Provider;

import app.auth2.NotificationHelper;

/** Makes a new NotificationHelper (the app's notifications) on every get(); one instance serves all. */
public final class NotificationHelperFactory implements Provider<NotificationHelper> {

    public static final class InstanceHolder {
        public static final NotificationHelperFactory INSTANCE = new NotificationHelperFactory();
    }

    /** The same shared provider under the holder name app.di.AppComponent uses. */
    public static final class SingletonHolder {
        public static final NotificationHelperFactory instance = InstanceHolder.INSTANCE;
    }

    @Override
    public NotificationHelper get() {
        return new NotificationHelper();
    }
}
