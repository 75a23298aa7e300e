package androidx.activity;

import app.reader.newspaper.CatalogSync;

import articles.Article;

import popup.PopupDialog;

import presenter.ArticlePresenter;

/**
 * Runnables posted by the app; kind picks the body and target must be the class that body casts
 * to. Kind 10 restarts a catalog update, kind 16 opens the popup's article in the text view.
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final Object target;

    public c_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 10: {
                CatalogSync sync = (CatalogSync) this.target;
                // Posted by scheduleUpdate a minute earlier; updateCatalog checks removing,
                // updating and connectivity again itself.
                sync.updateCatalog();
                return;
            }
            default: {
                // The "textview" command of the popup page: the popup closes and the article it
                // was opened for is shown as text.
                PopupDialog popup = ((PopupDialog.JsBridge) this.target).getPopup();
                ArticlePresenter callbacks = popup.getCallbacks();
                Article item = popup.getContextItem();
                popup.dismiss();
                if (callbacks != null) {
                    callbacks.openTextView(item);
                }
                return;
            }
        }
    }
}
