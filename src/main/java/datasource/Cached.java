package datasource;

import app.feed.PagedArticlesProvider;

/** A feed that wraps another with a cache; the wrapped feed is what it loads from when online. */
public interface Cached {
    PagedArticlesProvider getProvider();
}
