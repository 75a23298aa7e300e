package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.google.gson.JsonElement;

import java.util.List;

import app.feed.BookmarksFeed;
import app.feed.FeedPage;
import blocks.ArticleBlock;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Turns a page of the latest-news feed into feed blocks (kind 13: the bookmarks feed). The page's
 * token is kept for the next request; the first page without items gives the empty state.
 */
public final class LatestNewsMapper implements Function<JsonElement, ObservableSource<List<ArticleBlock>>> {
    public final Object target;
    public final int kind;

    public LatestNewsMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public ObservableSource<List<ArticleBlock>> apply(JsonElement json) {
        switch (kind) {
            case 13: {
                BookmarksFeed feed = (BookmarksFeed) target;
                FeedPage page = FeedPage.parse(json);
                if (page.items.size() == 0 && feed.mLoadedArticles.isEmpty()) {
                    return feed.emptyPage();
                }
                if (page.hasMore()) {
                    feed.token = page.token;
                } else {
                    feed.started = true;
                }
                return feed.convertToFlowObservable(Single.just(page.items)).toObservable();
            }
            default:
                throw new IllegalStateException("No function for kind " + kind);
        }
    }
}
