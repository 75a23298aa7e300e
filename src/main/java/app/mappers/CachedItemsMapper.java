package app.mappers;

import java.util.List;

import app.feed.CachedFeedProvider;
import io.reactivex.functions.Consumer;

/**
 * Kind 8: the cached page of a feed was read; the feed counts as loaded while offline, since the
 * cache is all there is.
 */
public final class CachedItemsMapper implements Consumer<List<?>> {
    public final Object target;
    public final int kind;

    public CachedItemsMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(List<?> items) {
        switch (kind) {
            case 8:
                ((CachedFeedProvider<?>) target).cached = true;
                break;
            default:
                throw new IllegalStateException("No consumer for kind " + kind);
        }
    }
}
