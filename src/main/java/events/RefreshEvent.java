package events;

/** Posted on the bus when the user asks for a refresh; listeners reload their data. */
public final class RefreshEvent {
}
