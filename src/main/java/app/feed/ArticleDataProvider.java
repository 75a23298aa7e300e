package app.feed;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

import app.download.Edition;
import articles.Article;
import blocks.ArticleBlock;
import blocks.ArticleCardBlock;

/**
 * The articles of one downloaded issue (edition), read as text. The first load reads them from the
 * issue's pages (or they are handed over with setArticles); the feed then serves them as article cards.
 */
public class ArticleDataProvider extends PagedArticlesProvider {
    public final Edition edition;
    private boolean loaded;
    /** The language the articles are shown in when translated; null shows them as printed. */
    public flow.FlowTitles.FlowTitle selectedTranslation;
    /** The language the issue is printed in. */
    public flow.FlowTitles.FlowTitle originalLanguage;
    /** Set when the articles must be loaded again (e.g. in another language) once shown. */
    public boolean reloadPending;
    /** The read-aloud state of the text view that shows these articles. */
    public final app.ralraro.ReaderViewModel reader = new app.ralraro.ReaderViewModel();
    /** The tips source the reading component injects (ReadingComponent.injectActions). */
    public tips.TipsSource alerts;

    public ArticleDataProvider(Service service, Edition edition) {
        super(service);
        this.edition = edition;
    }

    /** The issue the articles belong to, as article content: its id and its edition. */
    public articles.ArticleContent getIssueInfo() {
        return new articles.ArticleContent(edition.getIssueId(), edition);
    }

    /** Puts the issue's articles (in reading order) in place of the loaded ones. */
    public void setArticles(List<Article> articles) {
        mLoadedArticles = new ArrayList<>(articles);
        List<ArticleBlock> blocks = new ArrayList<>(articles.size());
        for (Article article : articles) {
            blocks.add(new ArticleCardBlock(article));
        }
        mLoadedData = blocks;
        loaded = true;
        notifyDataChanged();
    }

    @Override
    public co.p_2<List<ArticleBlock>> getData() {
        if (loaded) {
            return co.p_2.l(mLoadedData);
        }
        // the issue's articles come with its pages' metadata, read as the radio reads them (DispatchCallable kind 5)
        return co.p_2.of(io.reactivex.Observable.fromCallable(() -> {
            if (edition.pageStore == null) {
                edition.pageStore = app.pagestore.PageStore.create(edition);
            }
            edition.pageStore.loadArticles(mService);
            List<Article> articles = new ArrayList<>();
            for (content.IssuePage page : edition.pageStore.loadPages(true)) {
                for (Article article : page.articles) {
                    article.service = mService;
                    articles.add(article);
                }
            }
            setArticles(articles);
            return mLoadedData;
        }));
    }

    @Override
    public String getViewType() {
        return "textview";
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }
}
