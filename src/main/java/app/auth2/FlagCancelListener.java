package app.auth2;

import android.content.DialogInterface;

/**
 * Cancel (back key) of the order's account-status dialog. The flag is shared with the dialog's
 * buttons, so only the first acts: the order ends and its listener is told it was dismissed.
 */
public final class FlagCancelListener implements DialogInterface.OnCancelListener {
    public final OrderHelper helper;
    public final BooleanFlag<Boolean> handled;

    public FlagCancelListener(OrderHelper helper, BooleanFlag<Boolean> handled) {
        this.helper = helper;
        this.handled = handled;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (Boolean.TRUE.equals(handled.value)) {
            return;
        }
        handled.value = Boolean.TRUE;
        helper.isOrdering = false;
        helper.notifyDismissed(false);
    }
}
