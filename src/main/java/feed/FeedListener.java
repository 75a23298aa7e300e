package feed;

/** Hears whether a feed is loading, to show or hide its progress. */
public interface FeedListener {
    void setLoading(boolean loading);
}
