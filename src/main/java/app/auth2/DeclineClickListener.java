package app.auth2;

import android.content.DialogInterface;

/** "Cancel" of the purchase confirmation: nothing is bought, the order ends as dismissed. */
public final class DeclineClickListener implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final BooleanFlag<Boolean> handled;
    public final int kind;

    public DeclineClickListener(OrderHelper helper, BooleanFlag<Boolean> handled, int kind) {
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
        helper.isOrdering = false;
        helper.pendingConfirm = false;
        helper.notifyDismissed(false);
    }
}
