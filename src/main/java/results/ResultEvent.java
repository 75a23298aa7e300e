package results;

/**
 * Posted on the app bus with the outcome of a request made for a result: the request's key and
 * the result codes it got back (one per requested item).
 */
public final class ResultEvent {
    public final String key;
    public final int[] results;

    public ResultEvent(String key, int[] results) {
        this.key = key;
        this.results = results;
    }
}
