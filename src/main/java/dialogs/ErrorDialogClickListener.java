package dialogs;

import android.content.DialogInterface;

import app.auth2.OrderHelper;

/** Kind 3: "OK" of OrderHelper's ordering error; the order ends without the issue. */
public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final int kind;

    public ErrorDialogClickListener(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        helper.isOrdering = false;
        helper.notifyDismissed(false);
    }
}
