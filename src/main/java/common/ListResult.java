package common;

import app.auth2.LoadState;

/** Load states of lists that come in pages. */
public final class ListResult {
    private ListResult() {
    }

    /** A loaded page of a list; hasMore says whether another page may follow. */
    public static class Page<T> extends LoadState.LoadStateSuccess<T> {
        public Page(T items, boolean hasMore) {
            super(items, hasMore);
        }
    }
}
