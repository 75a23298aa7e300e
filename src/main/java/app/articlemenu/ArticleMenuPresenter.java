package app.articlemenu;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Runs the actions of an article's menu; the article's details view (when shown) tells their outcome. */
public class ArticleMenuPresenter {
    /** The details view of the article, or null when it is not shown. */
    public final Function0<View> detailsViewProvider;

    public ArticleMenuPresenter(Function0<View> detailsViewProvider) {
        this.detailsViewProvider = detailsViewProvider;
    }
}
