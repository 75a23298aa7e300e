package app.feed;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import json.JsonUtils;
import app.parsing.ArticleParser;
import articles.Article;
import blocks.ArticleBlock;
import blocks.ArticleCardBlock;
import io.reactivex.Single;
import io.reactivex.functions.Function3;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A feed of articles loaded page by page. getData() gives the next page as feed blocks; the
 * articles and blocks loaded so far are kept in mLoadedArticles and mLoadedData.
 */
public abstract class PagedArticlesProvider {
    public Service mService;
    public List<Article> mLoadedArticles = new ArrayList<>();
    public List<ArticleBlock> mLoadedData = new ArrayList<>();
    /** Told of each page of raw items (items, offset, count), e.g. to cache them. */
    public Function3<Object, Object, Object, Object> mCallback;
    public ArticleModifier articleModifier;
    /** Told after each change of the loaded articles (the article pager refills from them). */
    public Function0<Unit> onDataChanged;

    public PagedArticlesProvider(Service service) {
        this.mService = service;
    }

    /** The next page of feed blocks. */
    public abstract co.p_2<List<ArticleBlock>> getData();

    /** The name of the feed kind, e.g. "bookmarks", "categories" or "profile". */
    public abstract String getViewType();

    /** True once the feed has nothing more to load. */
    public abstract boolean isLoaded();

    /** The blocks loaded so far (the same list as getLoadedData). */
    public List<ArticleBlock> getItems() {
        return mLoadedData;
    }

    /** Starts the feed over from its first page. */
    public void reset() {
        mLoadedArticles = new ArrayList<>();
        mLoadedData = new ArrayList<>();
    }

    public void setService(Service service) {
        this.mService = service;
    }

    public void setArticleModifier(ArticleModifier modifier) {
        this.articleModifier = modifier;
    }

    /** Extra parameters for the feed's analytics and deep links. */
    public HashMap<String, String> params() {
        return new HashMap<>();
    }

    public void appendItems(List<ArticleBlock> items) {
        mLoadedData.addAll(items);
    }

    /** Called when a page of blocks is ready: the blocks are added to the loaded data. */
    public co.p_2<List<ArticleBlock>> onDataReady(List<ArticleBlock> data) {
        appendItems(data);
        notifyDataChanged();
        return co.p_2.l(data);
    }

    public List<Article> getLoadedArticles() {
        return mLoadedArticles;
    }

    public List<ArticleBlock> getLoadedData() {
        return mLoadedData;
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.invoke();
        }
    }

    /** Puts the changed article in place of the loaded one with the same id. */
    public void replaceArticle(Article article) {
        for (int i = 0; i < mLoadedArticles.size(); i++) {
            if (article.equals(mLoadedArticles.get(i))) {
                mLoadedArticles.set(i, article);
            }
        }
        for (int i = 0; i < mLoadedData.size(); i++) {
            ArticleBlock block = mLoadedData.get(i);
            if (block instanceof ArticleCardBlock && article.equals(((ArticleCardBlock) block).article)) {
                mLoadedData.set(i, new ArticleCardBlock(article));
            }
        }
        notifyDataChanged();
    }

    /** A page of raw items arrived; a caching feed stores them (see CachedFeedProvider). */
    public void onCacheUpdate(JsonArray items, int offset, int limit) {
        if (mCallback != null) {
            try {
                mCallback.apply(items, offset, limit);
            } catch (Exception e) {
                ju.a_2.a.d(e);
            }
        }
    }

    public final void onFeedLoaded(JsonArray items, int offset, int limit) {
        onCacheUpdate(items, offset, limit);
    }

    /**
     * Parses a page of feed items (each an article, or {"Data": article}) into article cards.
     * The parsed articles are added to mLoadedArticles, and the raw page goes to onCacheUpdate.
     */
    public co.v_2<List<ArticleBlock>> convertToFlowObservable(Single<JsonArray> source) {
        return co.v_2.of(source.map(items -> {
            int offset = mLoadedArticles.size();
            List<ArticleBlock> blocks = new ArrayList<>();
            for (JsonElement item : items) {
                Article article;
                try {
                    // a feed item wraps its article in Data; a plain article object is taken as it is
                    JsonElement data = JsonUtils.getChild(item, "Data", "data");
                    article = ArticleParser.parse(data != null ? data : item);
                } catch (RuntimeException e) {
                    ju.a_2.a.d(e);
                    continue;
                }
                article.service = mService;
                if (articleModifier != null) {
                    articleModifier.apply(article);
                }
                mLoadedArticles.add(article);
                blocks.add(new ArticleCardBlock(article));
            }
            onCacheUpdate(items, offset, items.size());
            return blocks;
        }));
    }
}
