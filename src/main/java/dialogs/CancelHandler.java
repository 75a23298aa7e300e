package dialogs;

import android.content.DialogInterface;

import popup.PopupDialog;

/**
 * Cancel listener of the progress dialog that the popup shows while its page loads (kind 4): the
 * user gave up waiting, so the popup closes too.
 */
public final class CancelHandler implements DialogInterface.OnCancelListener {
    public final PopupDialog popup;
    public final int kind;

    public CancelHandler(PopupDialog popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        this.popup.dismiss();
    }
}
