/*
 * Wires an event pipeline for a feature from an ApplicationModule, a BaseModule and an
 * AppComponent. The constructor builds the repository and event-tracker providers first because
 * both are passed into the RemoteConfigProvider that backs viewModelProvider; changing that order
 * would hand it null. RepositoryProvider asks the component for its repository on every get() and
 * throws NullPointerException on a null result.
 */
package app.component2;

import java.util.Objects;

import app.base.BaseModule;
import app.events.EventSink;
import app.module.ApplicationModule;
import app.remoteconfig.RemoteConfigProvider;
import app.component2.RepositoryFactory;
import analytics.EventTracker;
import javax.inject.Provider;

public final class FeatureComponentImpl implements ComponentHolder2 {
    public final AppComponent component;
    public RepositoryProvider repositoryProviderHolder;
    public Provider<EventTracker> clientProvider;
    public Provider<EventSink> viewModelProvider;

    public FeatureComponentImpl(ApplicationModule applicationModule, BaseModule baseModule, AppComponent appComponent) {
        this.component = appComponent;
        this.repositoryProviderHolder = new RepositoryProvider(appComponent);
        Provider clientProvider = this.clientProvider = pn.b_2.b(new FavoriteClickListener(baseModule, 3));
        // Re-read from the field so that RemoteConfigProvider gets the same RepositoryProvider
        // instance stored on this object.
        RepositoryProvider repositoryProvider = this.repositoryProviderHolder;
        this.viewModelProvider = pn.b_2.b(new RemoteConfigProvider(applicationModule, repositoryProvider, clientProvider));
    }

    public static final class RepositoryProvider implements Provider {
        public final AppComponent component;

        public RepositoryProvider(AppComponent appComponent) {
            this.component = appComponent;
        }

        @Override
        public final Object get() {
            RepositoryFactory repository = component.getRepository();
            Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
            return repository;
        }
    }
}
