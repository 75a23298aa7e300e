package com.auth0.android.request.internal;

import popup.PopupDialog;

/**
 * Runnables with one captured value. Kind 5 asks the popup dialog again to show the invalid
 * subscription message, once its page had time to load.
 */
public final class a_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public a_2(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default: {
                PopupDialog popup = (PopupDialog) this.target;
                String issueId = (String) this.argument;
                // Posts itself again after 250 ms while the page is still loading.
                popup.showInvalidSubscription(issueId);
                return;
            }
        }
    }
}
