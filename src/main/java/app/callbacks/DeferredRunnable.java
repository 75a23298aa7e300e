package app.callbacks;

import popup.PopupDialog;
import presenter.ArticlePresenter;
import ralraro.RalraRoTextViewFragment;

/**
 * Runnables run later on the main thread. Kind 3: the text view's articles were reloaded; the list
 * is brought up to date and scrolled to the article of the edition's current page. Kind 11: the
 * popup page's "pageview" command for an article of this issue; the popup closes and the reader
 * shows the printed page of its article.
 */
public final class DeferredRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3:
                ((RalraRoTextViewFragment) target).updateAfterDataChange(true);
                return;
            default: {
                PopupDialog popup = ((PopupDialog.JsBridge) target).getPopup();
                ArticlePresenter callbacks = popup.getCallbacks();
                popup.dismiss();
                if (callbacks != null) {
                    callbacks.openPageView(popup.getContextItem());
                }
            }
        }
    }
}
