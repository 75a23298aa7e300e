package app.remoteconfig;

import java.util.Objects;

import javax.inject.Provider;

import analytics.EventTracker;
import app.component2.RepositoryFactory;
import app.events.EventSink;

/** Builds a new EventSink from the component's repository and the event tracker on every get(); the module is only null-checked. */
public final class RemoteConfigProvider implements Provider {
    public final Object module;
    public final Provider repository;
    public final Provider tracker;

    public RemoteConfigProvider(Object module, Provider repository, Provider tracker) {
        this.module = module;
        this.repository = repository;
        this.tracker = tracker;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        return new EventSink((RepositoryFactory) repository.get(), (EventTracker) tracker.get());
    }
}
