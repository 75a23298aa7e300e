package app.events;

import analytics.EventTracker;
import app.component2.RepositoryFactory;

/** Where the feature component's events go: the repository binding and the tracker that records them. */
public final class EventSink {
    public final RepositoryFactory repository;
    public final EventTracker tracker;

    public EventSink(RepositoryFactory repository, EventTracker tracker) {
        this.repository = repository;
        this.tracker = tracker;
    }
}
