package androidx.emoji2.text;

import popup.PopupDialog;

import presenter.ArticlePresenter;

/**
 * Runnables posted to the main handler with two captured strings. Kind 3 hands the results the
 * popup page returned for an action ("startSearch", "showUserProfileView", ...) to the popup's
 * callbacks.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public f_2(Object target, Object first, Object second, int kind) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default: {
                PopupDialog popup = ((PopupDialog.JsBridge) this.target).getPopup();
                String action = (String) this.first;
                String jsonParams = (String) this.second;
                ArticlePresenter callbacks = popup.getCallbacks();
                // getResults checked the callbacks before posting; they may have been cleared
                // since.
                if (callbacks != null) {
                    callbacks.onResults(action, jsonParams);
                }
                return;
            }
        }
    }
}
