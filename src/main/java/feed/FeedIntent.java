package feed;

/** What the user did on a feed screen. */
public abstract class FeedIntent {
    /** The feed's action button was tapped. */
    public static final class Clicked extends FeedIntent {
    }

    /** The feed is to be loaded again. */
    public static final class Reload extends FeedIntent {
    }
}
