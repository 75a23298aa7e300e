package app.dialogs;

import android.app.ProgressDialog;

import app.account2.AccountFragment;
import io.reactivex.functions.Action;

/**
 * Runs when the work behind a "processing" progress dialog has completed (kind 1): closes the
 * dialog, unless the screen that showed it is already gone with it, goes back in the account hub's
 * child router (closing account details when the sign-out came from there) and redraws the hub.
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
        AccountFragment hub = (AccountFragment) this.owner;
        if (hub.getView() != null) {
            hub.childRouterFragment.goBack();
            hub.updateView(hub.getView());
        }
    }
}
