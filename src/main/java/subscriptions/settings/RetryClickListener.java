package subscriptions.settings;

import android.content.DialogInterface;

import app.auth2.BooleanFlag;
import app.auth2.ReachabilityErrorDialog;

/**
 * "Retry" of the no-connection dialog (kind 1). The flag is shared with the dialog's other
 * listeners, so only the first acts: the step the dialog was given to retry runs again.
 */
public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final BooleanFlag<Boolean> handled;
    public final ReachabilityErrorDialog dialog;
    public final int kind;

    public RetryClickListener(BooleanFlag<Boolean> handled, ReachabilityErrorDialog dialog, int kind) {
        this.handled = handled;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface shown, int which) {
        if (Boolean.TRUE.equals(handled.value)) {
            return;
        }
        handled.value = Boolean.TRUE;
        shown.dismiss();
        if (dialog.retryCallback != null) {
            dialog.retryCallback.onRetry();
        }
    }
}
