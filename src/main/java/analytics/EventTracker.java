package analytics;

/**
 * An analytics event tracker of the feature component (FavoriteClickListener kind 3 makes it;
 * DependencyFactory hands it on as the one-element set of trackers).
 */
public class EventTracker {
}
