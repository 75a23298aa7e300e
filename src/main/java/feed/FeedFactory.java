package feed;

/**
 * Makes the feeds that routes open (a channel's bookmark feed, the news feed). The deep-link
 * handler is given one so the screens it leads to share it.
 */
public final class FeedFactory {
}
