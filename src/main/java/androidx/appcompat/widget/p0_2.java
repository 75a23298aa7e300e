package androidx.appcompat.widget;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import popup.PopupDialog;

/**
 * Runnables posted to a handler. Kind 5 refreshes a comments thread, kind 7 closes the popup
 * dialog when its page reports that no modal is left.
 */
public final class p0_2 implements Runnable {
    public final int kind;
    public final Object target;

    public p0_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 5:
                // Posted by scheduleRefresh, so the refresh runs after the current message.
                ((BaseCommentsThreadView) this.target).refreshComments();
                return;
            default:
                // "modalReset": the page closed its last modal, so the dialog goes away.
                ((PopupDialog) this.target).dismiss();
                return;
        }
    }
}
