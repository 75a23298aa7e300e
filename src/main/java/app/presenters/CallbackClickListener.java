package app.presenters;

import android.content.DialogInterface;

import app.auth2.OrderHelper;

/** Kind 4: "OK" of the issue alert of an order; the order is done. */
public final class CallbackClickListener implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final int kind;

    public CallbackClickListener(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        helper.notifyDismissed(true);
    }
}
