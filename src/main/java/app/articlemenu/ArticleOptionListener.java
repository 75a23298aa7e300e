/*
 * Reacts to an option picked from an article popup menu, and the int passed at construction
 * chooses the action. Kind 0 closes the popup and opens the article. Any other kind shows a modal
 * progress dialog, adds the article to the app's article repository and requests deletion of the
 * article's collections through the popup's service.
 */
package app.articlemenu;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

import com.pacificmagazines.newidea.R;

import app.api.CollectionsApi;
import app.component2.AppContainer;
import app.hub.ActionRunnable;
import app.menu.MenuItem2;
import articles.Article;

public final class ArticleOptionListener implements MenuItem2.OnOptionSelectedListener {
    public final int kind;
    public final ArticleMenuPopup popup;
    public final Article article;

    public ArticleOptionListener(ArticleMenuPopup articleMenuPopup, Article article, int i2) {
        this.kind = i2;
        this.popup = articleMenuPopup;
        this.article = article;
    }

    @Override
    public final void onOptionSelected(int i) {
        // The selected option index is not read; only the kind decides what happens.
        switch (this.kind) {
            case 0:
                ArticleMenuPopup articleMenuPopup = this.popup;
                Article article = this.article;
                // The popup is dismissed before the presenter is asked to show the article.
                articleMenuPopup.dismiss();
                articleMenuPopup.presenter.showArticle(article);
                return;
            default:
                ArticleMenuPopup articleMenuPopup2 = this.popup;
                Article article2 = this.article;
                Context context = articleMenuPopup2.themedContext;
                // The dialog is indeterminate and uses the popup's themed context, so it matches
                // the popup's styling.
                Dialog show = ProgressDialog.show(context, null, context.getString(R.string.dlg_processing), true);
                show.show();
                AppContainer.getInstance().articleRepository.add(article2);
                eo.a_2 disposable = articleMenuPopup2.disposables;
                co.b_2 completable = CollectionsApi.deleteArticleCollections(articleMenuPopup2.service, article2.getId()).p(do_.a_2.a());
                // The action receives the popup and the dialog, so it can reach both once the
                // request's observer calls it.
                ActionRunnable action = new ActionRunnable(articleMenuPopup2, show, 1);
                jo.f_2 observer = new jo.f_2(action);
                completable.a(observer);
                // The observer passed to the request is also stored in the popup's disposables, so
                // the popup holds on to it.
                disposable.c(observer);
                return;
        }
    }
}
