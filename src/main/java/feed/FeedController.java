package feed;

/** Runs a feed screen on its source; a reset makes the feed start again from its first article. */
public class FeedController {
    public final FeedSource source;

    public FeedController(FeedSource source) {
        this.source = source;
    }
}
