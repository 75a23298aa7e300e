package events;

/** Posted on the bus when the home feed's content changed; the feed reloads. */
public final class FeedChangedEvent {
}
