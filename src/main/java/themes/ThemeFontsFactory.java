package themes;

import java.util.Objects;

import javax.inject.Provider;

import app.component2.AppContainer;
import app.personalization.ImplicitPersonalizationStore;

/**
 * Provides the store of the reader's implicit interests over the app container's context; a new
 * store on every get() (AppComponent scopes it). The holder shares only this provider.
 */
public final class ThemeFontsFactory implements Provider<ImplicitPersonalizationStore> {

    public static final class SingletonHolder {
        public static final ThemeFontsFactory instance = new ThemeFontsFactory();
    }

    @Override
    public ImplicitPersonalizationStore get() {
        AppContainer container = AppContainer.getInstance();
        Objects.requireNonNull(container, "AppContainer.getInstance()");
        return new ImplicitPersonalizationStore(container.context);
    }
}
