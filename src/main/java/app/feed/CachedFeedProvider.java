/*
 * Wraps another paged feed and keeps its articles in a local SQLite table. Online, data, view
 * type, post-processing and reset all go to the wrapped provider. Offline, getData reads the
 * cached items for this wrapper instead, and errors turn into an empty list. saveArticles writes
 * rows in one transaction per batch, keyed by article id, with the cache file name as collection
 * id.
 */
package app.feed;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import articles.Article;
import app.auth2.DatabaseHelper;
import app.auth2.NetworkUtils;
import blocks.ArticleBlock;
import app.bundles.CallbackDispatcher;
import app.cache.ArticleCacheStore;
import app.cachetasks.SaveArticleTask;
import app.component2.AppContainer;
import app.fallbacks.ErrorFallbacks;
import json.JsonUtils;
import app.loaders.CachedItemsCallable;
import app.mappers.CachedItemsMapper;
import app.parsing.ArticleParser;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.Service;

import java.io.IOException;
import java.util.List;

import pp.Intrinsics;

public final class CachedFeedProvider<T extends PagedArticlesProvider> extends PagedArticlesProvider implements datasource.Cached {
    public final T provider;
    /**
     * Only consulted offline: when set, isLoaded reports true without asking the wrapped provider.
     */
    public boolean cached;
    public final String cacheFileName;
    public final ArticleCacheStore store;

    @Override
    public final boolean isLoaded() {
        if (NetworkUtils.isNetworkConnected() || !cached) {
            return provider.isLoaded();
        } else {
            return true;
        }
    }

    /**
     * Null input is ignored. Each element is parsed from its Data or data child, but the whole
     * element JSON, not only that child, is stored as article_json.
     */
    public final void saveArticles(JsonArray array) {
        if (array == null) return;

        ArticleCacheStore store = this.store;
        String collectionId = this.cacheFileName;
        Intrinsics.f(collectionId, "collectionId");
        SQLiteDatabase db = store.databaseHelper.getDatabase();
        db.beginTransaction();
        try {
            for (JsonElement item : array) {
                try {
                    Article article = ArticleParser.parse(JsonUtils.getChild(item, "Data", "data"));

                    if (!article.labels.isEmpty()) {
                        ContentValues values = new ContentValues();
                        values.put("article_id", article.getArticleId());
                        values.put("collection_id", collectionId);
                        values.put("article_json", item.toString());
                        // Any insert error is caught by the inner handler, logged, and the loop
                        // moves to the next element, so one bad row does not abort the batch.
                        db.insertOrThrow("articles", null, values);
                        continue;
                    }
                } catch (Throwable th) {
                    ju.a_2.a.d(th);
                    continue;
                }
                // stop at the first article without labels
                break;
            }
            // Reached whether the loop ends or breaks, so every row inserted so far is committed.
            // An exception outside the per-item catch skips this line, and endTransaction in
            // finally then rolls the batch back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            ju.a_2.a.d(e);
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Returns false only for null. Otherwise it hands the article to a SaveArticleTask and returns
     * true without reporting the task's outcome.
     */
    public final boolean saveArticle(Article article) {
        if (article == null) {
            return false;
        }
        co.v_2.r(new SaveArticleTask(this, article, 2)).F(yo.a_2.c).A();
        return true;
    }

    @Override
    public final co.p_2<List<ArticleBlock>> getData() {
        co.p_2<List<ArticleBlock>> result;
        // Offline, cached items pass through the wrapped provider's own conversion, so the blocks
        // are shaped as they are online. Any error is mapped to the EMPTY_LIST fallback instead of
        // failing the stream.
        if (!NetworkUtils.isNetworkConnected()) {
            co.p_2<List<ArticleBlock>> result2 = provider.convertToFlowObservable(co.v_2.r(new CachedItemsCallable(this, 6)))
                    .m(new CachedItemsMapper(this, 8)).w(ErrorFallbacks.EMPTY_LIST).H();
            Intrinsics.e(result2, "provider.convertToFlowOb…tyList() }.toObservable()");
            result = result2;
        } else {
            result = provider.getData();
            Intrinsics.e(result, "{\n            provider.data\n        }");
        }
        return result;
    }

    @Override
    public final void onCacheUpdate(JsonArray items, int offset, int limit) {
        try {
            // lets the compiler accept the IOException handler
            if (false) {
                throw (IOException) null;
            }
            saveArticles(items);
        } catch (IOException e) {
            ju.a_2.a.d(e);
        }
    }

    @Override
    public final void setService(Service service) {
        // Both the wrapper and the wrapped provider need the new service, because online requests
        // come from the wrapped one.
        this.mService = service;
        provider.setService(service);
    }

    @Override
    public final String getViewType() {
        String viewType = provider.getViewType();
        Intrinsics.e(viewType, "provider.viewType");
        return viewType;
    }

    @Override
    public final co.p_2<List<ArticleBlock>> onDataReady(List<ArticleBlock> data) {
        co.p_2<List<ArticleBlock>> result = provider.onDataReady(data);
        Intrinsics.e(result, "provider.onDataReady(data)");
        return result;
    }

    @Override
    public final void reset() {
        provider.reset();
    }

    @Override
    public T getProvider() {
        return provider;
    }

    /**
     * Shares the wrapped provider's service. The cache file name becomes the collection id of
     * every row this wrapper saves.
     */
    public CachedFeedProvider(T provider, String cacheFileName) {
        super(provider.mService);
        Intrinsics.f(cacheFileName, "cacheFileName");
        this.provider = provider;
        this.cacheFileName = cacheFileName;
        DatabaseHelper databaseHelper = AppContainer.getInstance().databaseHelper;
        Intrinsics.e(databaseHelper, "getInstance().databaseHelper");
        store = new ArticleCacheStore(databaseHelper);
        // Overwrites any callback already set on the wrapped provider with one bound to this
        // wrapper.
        provider.mCallback = new CallbackDispatcher(this, 11);
    }

}
