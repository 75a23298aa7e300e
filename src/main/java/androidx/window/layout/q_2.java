package androidx.window.layout;

import java.util.Map;

import app.articlemenu.ArticleMenuPopup;

import menuactions.ActionCallback;

import popup.PopupDialog;

import presenter.ArticlePresenter;

import um.PagesDisplay;

/**
 * Runnables with two captured values. Kind 2 repeats a share that waited for a login, kind 3
 * reports an article the popup page bookmarked, kind 4 shows page thumbnails on a pages view.
 */
public final class q_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public q_2(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 2: {
                ArticleMenuPopup popup = (ArticleMenuPopup) this.target;
                ActionCallback callback = (ActionCallback) this.argument;
                // Runs after the LoginEvent; shareArticle checks the subscription again and
                // queues itself once more if it is still missing.
                popup.shareArticle(callback);
                return;
            }
            case 3: {
                PopupDialog popup = ((PopupDialog.JsBridge) this.target).getPopup();
                Map<String, String> params = (Map<String, String>) this.argument;
                ArticlePresenter callbacks = popup.getCallbacks();
                // "bookmarked" carries the id of the article in "artid".
                if (callbacks != null) {
                    callbacks.onArticleBookmarked(params.get("artid"));
                }
                return;
            }
            default: {
                // Kind 4: posted to the view's own queue, so the display changes on the UI thread.
                PagesDisplay view = (PagesDisplay) this.target;
                PagesDisplay.Pages pages = (PagesDisplay.Pages) this.argument;
                view.showPages(pages);
                return;
            }
        }
    }
}
