package app.dispatch3;

import com.evsanor.pressreader.android.flow.base.FlowRouterFragment;

import articles.Article;
import flow.FlowTitles;

/** The yes of a translation offer: kind 1 opens the article translated, in the router's view. */
public final class TranslationAction implements Runnable {
    public final FlowRouterFragment router;
    public final Article article;
    public final FlowTitles.FlowTitle language;
    public final int kind;

    public TranslationAction(FlowRouterFragment router, Article article, FlowTitles.FlowTitle language, int kind) {
        this.router = router;
        this.article = article;
        this.language = language;
        this.kind = kind;
    }

    @Override
    public void run() {
        router.openTranslation(article, language, router.getFlowViewType());
    }
}
