package loading;

import javax.inject.Provider;

/** Makes a new LocaleProvider on every get(); the holder shares only this provider. */
public final class LocaleProviderFactory implements Provider<LocaleProvider> {

    public static final class SingletonHolder {
        public static final LocaleProviderFactory instance = new LocaleProviderFactory();
    }

    @Override
    public LocaleProvider get() {
        return new LocaleProvider();
    }
}
