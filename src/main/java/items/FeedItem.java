package items;

/** A row of an article feed. */
public abstract class FeedItem {
}
