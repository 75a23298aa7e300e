package feeds;

import feedmodel.FeedSectionData;

/** Receives the sections of a feed as they are loaded. */
public interface FeedListener {
    void onSectionLoaded(FeedSectionData data);
}
