package app.auth2;

import android.content.DialogInterface;

/**
 * "Confirm" of the purchase confirmation: the order is sent again, now saying that the user
 * agreed to pay.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final BooleanFlag<Boolean> handled;
    public final int kind;

    public ConfirmClickListener(OrderHelper helper, BooleanFlag<Boolean> handled, int kind) {
        this.helper = helper;
        this.handled = handled;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Boolean.TRUE.equals(handled.value)) {
            return;
        }
        handled.value = Boolean.TRUE;
        dialog.dismiss();
        helper.pendingConfirm = true;
        helper.isOrdering = false;
        helper.startOrder();
    }
}
