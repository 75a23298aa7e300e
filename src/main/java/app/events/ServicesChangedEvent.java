package app.events;

/** Posted when services were added, removed or switched. */
public final class ServicesChangedEvent {
}
