package app.dialogs;

import android.app.ProgressDialog;

import io.reactivex.functions.Action;

/**
 * Runs when the work behind a "processing" progress dialog has completed (kind 1): closes the
 * dialog, unless the screen that showed it is already gone with it.
 */
public final class ProgressDialogAction implements Action {
    public final Object owner;
    public final ProgressDialog dialog;
    public final int kind;

    public ProgressDialogAction(Object owner, ProgressDialog dialog, int kind) {
        this.owner = owner;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
