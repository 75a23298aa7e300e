package feeds;

/** What a home feed page is asked for: how many items, an article to put in, and whether to include the extras. */
public final class FeedRequest {
    public final int limit;
    public final String injectArticleId;
    public final boolean include;

    public FeedRequest(int limit, String injectArticleId, boolean include) {
        this.limit = limit;
        this.injectArticleId = injectArticleId;
        this.include = include;
    }
}
