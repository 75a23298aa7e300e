package androidx.appcompat.widget;

import android.app.Activity;

import articles.Article;

import com.evsanor.pressreader.android.core.Service;

import logging.Log2;

import popup.PopupDialog;

import sharing.ShareHelper;

/**
 * Runnables posted to the main handler. Kind 9 shares the article the popup dialog was opened
 * for, when its page sends "share" without waiting data.
 */
public final class u0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public u0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default: {
                PopupDialog popup = ((PopupDialog.JsBridge) this.target).getPopup();
                Activity activity = popup.getActivity();
                Service service = popup.getService();
                Article item = popup.getContextItem();
                // Nothing to share when the popup was opened without an article.
                if (item != null) {
                    try {
                        ShareHelper.share(activity, service, item);
                    } catch (Throwable e) {
                        Log2.error(e);
                    }
                }
                return;
            }
        }
    }
}
