package themes;

import javax.inject.Provider;

/** Makes a new ThemeManager on every get(); the holder shares only this provider. */
public final class ThemeManagerFactory implements Provider<ThemeManager> {

    public static final class SingletonHolder {
        public static final ThemeManagerFactory instance = new ThemeManagerFactory();
    }

    @Override
    public ThemeManager get() {
        return new ThemeManager();
    }
}
