package bookrepo;

import javax.inject.Provider;

/**
 * The book settings binding of AppComponent2 (user settings and analytics); the class it builds
 * is not written yet, so get() fails.
 */
public final class BookSettingsFactory implements Provider {
    public final Provider userSettings;
    public final Provider analytics;
    public final int kind;

    public BookSettingsFactory(Provider userSettings, Provider analytics, int kind) {
        this.userSettings = userSettings;
        this.analytics = analytics;
        this.kind = kind;
    }

    @Override
    public Object get() {
        throw new IllegalStateException("BookSettingsFactory: no binding of kind " + kind);
    }
}
