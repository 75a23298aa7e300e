package app.auth2;

import android.content.DialogInterface;

/**
 * Cancel (back key) of the no-connection dialog. The flag is shared with the dialog's buttons, so
 * only the first acts: the dialog's cancel callback runs.
 */
public final class AlertDialogBuilder implements DialogInterface.OnCancelListener {
    public final BooleanFlag<Boolean> handled;
    public final ReachabilityErrorDialog dialog;

    public AlertDialogBuilder(BooleanFlag<Boolean> handled, ReachabilityErrorDialog dialog) {
        this.handled = handled;
        this.dialog = dialog;
    }

    @Override
    public void onCancel(DialogInterface shown) {
        if (Boolean.TRUE.equals(handled.value)) {
            return;
        }
        handled.value = Boolean.TRUE;
        if (dialog.cancelCallback != null) {
            dialog.cancelCallback.onCancel();
        }
    }
}
