package app.presenters;

import android.content.DialogInterface;

import app.auth2.OrderHelper;

/**
 * Kind 1: the issue alert of an order (queued server alert or limited-edition notice) was
 * cancelled; the order is done and the dismissal is reported as such.
 */
public final class CallbackCancelListener implements DialogInterface.OnCancelListener {
    public final OrderHelper helper;
    public final int kind;

    public CallbackCancelListener(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        helper.notifyDismissed(true);
    }
}
