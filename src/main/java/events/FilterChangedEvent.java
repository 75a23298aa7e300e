package events;

/** Posted on the bus after the set of newspaper filters changed; lists re-read the filters. */
public final class FilterChangedEvent {
}
