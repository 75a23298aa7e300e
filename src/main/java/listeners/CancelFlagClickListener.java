package listeners;

import android.content.DialogInterface;

import app.auth2.BooleanFlag;
import app.auth2.OrderHelper;

/**
 * Kind 2: "Cancel" of OrderHelper's sign-in dialog. The flag marks the dialog as answered, so its
 * cancel listener does not report the dismissal a second time.
 */
public final class CancelFlagClickListener implements DialogInterface.OnClickListener {
    public final OrderHelper helper;
    public final BooleanFlag<Boolean> handled;
    public final int kind;

    public CancelFlagClickListener(OrderHelper helper, BooleanFlag<Boolean> handled, int kind) {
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
        helper.notifyDismissed(false);
    }
}
