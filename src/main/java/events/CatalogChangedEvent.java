package events;

/** Posted when the local catalog of a service changed (updated or cleared). */
public final class CatalogChangedEvent {
}
