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
 * issue's pages (or they are handed over with setArticles); the feed then serves them as article cards, in the
 * language picked (selectedTranslation) once one is.
 */
public class ArticleDataProvider extends PagedArticlesProvider {
    public final Edition edition;
    private boolean loaded;
    /** The language the articles are shown in when translated; null shows them as printed. */
    public flow.FlowTitles.FlowTitle selectedTranslation;
    /** The language the issue is printed in. */
    public flow.FlowTitles.FlowTitle originalLanguage;
    /** The language the loaded articles are shown in (null: as printed). */
    private flow.FlowTitles.FlowTitle shownTranslation;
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
        flow.FlowTitles.FlowTitle language = selectedTranslation;
        if (loaded && java.util.Objects.equals(language, shownTranslation)) {
            return co.p_2.l(mLoadedData);
        }
        // the issue's articles come with its pages' metadata, read as the radio reads them (DispatchCallable kind 5)
        return co.p_2.of(io.reactivex.Observable.fromCallable(() -> {
            if (edition.pageStore == null) {
                edition.pageStore = app.pagestore.PageStore.create(edition);
            }
            if (!loaded) {
                edition.pageStore.loadArticles(mService);
            }
            List<Article> articles = new ArrayList<>();
            for (content.IssuePage page : edition.pageStore.loadPages(true)) {
                for (Article article : page.articles) {
                    article.service = mService;
                    articles.add(article);
                }
            }
            if (language != null) {
                translate(articles, language);
            }
            shownTranslation = selectedTranslation;
            setArticles(articles);
            return mLoadedData;
        }));
    }

    /**
     * Puts each article's copy in the language in its place, asked for as the article view asks for one
     * (ArticleDetailsView.applyTranslation); an article with no text in it stays as printed. With none, the language is
     * not available: the articles stay as printed, and the article view's toast says so.
     */
    private void translate(List<Article> articles, flow.FlowTitles.FlowTitle language) {
        originalLanguage = app.dialogs.TranslateLanguagePicker.languages.findTitle(edition.languageCode);
        boolean translated = false;
        for (int i = 0; i < articles.size(); i++) {
            try {
                Article copy = app.api.ArticleRequests.fetchArticle(mService, articles.get(i).getArticleId(), language.code).blockingGet();
                copy.service = mService;
                articles.set(i, copy);
                translated = true;
            } catch (RuntimeException e) {
                ju.a_2.a.d(e);
            }
        }
        if (!translated) {
            selectedTranslation = null;
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(() -> android.widget.Toast.makeText(
                    app.component2.AppContainer.get().context, com.pacificmagazines.newidea.R.string.language_not_supported,
                    android.widget.Toast.LENGTH_LONG).show());
        }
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
