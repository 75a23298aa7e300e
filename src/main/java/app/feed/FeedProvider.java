package app.feed;

import com.evsanor.pressreader.android.core.Service;

/**
 * Token-paged base provider. reset() only restores the initial token and does not clear loaded.
 */
public abstract class FeedProvider extends PagedArticlesProvider {
    public boolean loaded;
    public String token = "0";

    @Override
    public final boolean isLoaded() {
        return loaded;
    }

    @Override
    public final void reset() {
        token = "0";
    }

    public FeedProvider(Service service) {
        super(service);
    }
}
