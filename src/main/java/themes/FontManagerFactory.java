package themes;

import javax.inject.Provider;

/** Makes a new FontManager on every get(); the holder shares only this provider. */
public final class FontManagerFactory implements Provider<FontManager> {

    public static final class SingletonHolder {
        public static final FontManagerFactory instance = new FontManagerFactory();
    }

    @Override
    public FontManager get() {
        return new FontManager();
    }
}
