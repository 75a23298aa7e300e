package app.articlemenu;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** Runs the actions of an article's menu; the article's details view (when shown) tells their outcome. */
public class ArticleMenuPresenter {
    /** The details view of the article, or null when it is not shown. */
    public final Function0<View> detailsViewProvider;
    /** The service (by its catalog key) and the issue whose article the menu is open for. */
    public String catalogKey;
    public String issueId;
    /** The running hand-over of the menu's data to its service, if any. */
    public io.reactivex.disposables.Disposable subscription;

    public ArticleMenuPresenter(Function0<View> detailsViewProvider) {
        this.detailsViewProvider = detailsViewProvider;
    }
}
