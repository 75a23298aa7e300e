/*
 * Serves a fixed list of articles and blocks given at construction, with no service. It always
 * reports loaded, reset does nothing, and getData emits the held blocks. replaceArticle swaps an
 * article by id in both lists.
 */
package app.feed;

import articles.Article;
import blocks.ArticleBlock;
import blocks.ArticleCardBlock;

import java.util.ArrayList;
import java.util.List;

import pp.Intrinsics;

public final class StaticArticlesFeed extends PagedArticlesProvider {

    @Override
    public final boolean isLoaded() {
        return true;
    }

    @Override
    public final void replaceArticle(Article article) {
        Intrinsics.f(article, "article");
        Iterable<Article> loadedArticles = mLoadedArticles;
        Intrinsics.e(loadedArticles, "mLoadedArticles");
        // New lists are built and assigned rather than edited in place, so the lists passed to the
        // constructor are not modified.
        ArrayList<Article> articles = new ArrayList<>(dp.m_2.Z0(loadedArticles));
        for (Article a : loadedArticles) {
            // Every article with a matching id is replaced, so repeats of one id all take the new
            // article.
            articles.add(Intrinsics.a(a.id, article.id) ? article : a);
        }
        mLoadedArticles = articles;
        List<ArticleBlock> loadedData = mLoadedData;
        Intrinsics.e(loadedData, "mLoadedData");
        List cards = dp.p_2.e1(loadedData, ArticleCardBlock.class);
        ArrayList<ArticleBlock> blocks = new ArrayList<>(dp.m_2.Z0(cards));
        for (ArticleCardBlock card : (List<ArticleCardBlock>) cards) {
            // Matching cards are rebuilt as new ArticleCardBlock objects around the new article.
            blocks.add(Intrinsics.a(card.article.id, article.id) ? new ArticleCardBlock(article) : card);
        }
        mLoadedData = blocks;
    }

    @Override
    public final co.p_2<List<ArticleBlock>> getData() {
        return co.p_2.l(mLoadedData);
    }

    @Override
    public final String getViewType() {
        return "";
    }

    @Override
    public final void reset() {
    }

    public StaticArticlesFeed(List<? extends Article> articles, List<? extends ArticleBlock> data) {
        // The null service is never used, since getData only emits held data.
        super(null);
        mLoadedArticles = (List<Article>) articles;
        mLoadedData = (List<ArticleBlock>) data;
    }

}
