package feed;

import javax.inject.Provider;

/** Makes new PushSettings on every get(); the holder shares only this provider. */
public final class PushSettingsFactory implements Provider<PushSettings> {

    public static final class SingletonHolder {
        public static final PushSettingsFactory instance = new PushSettingsFactory();
    }

    @Override
    public PushSettings get() {
        return new PushSettings();
    }
}
