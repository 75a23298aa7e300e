package events;

/** Posted on the bus when the network connection went up or down; listeners re-query. */
public final class ConnectionChangedEvent {
}
