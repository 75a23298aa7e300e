package app.auth;

import android.content.DialogInterface;

/**
 * "Cancel" of a sign-in error dialog (connection error, device limit, refused sign-in): the
 * attempt ends and the flow that started it is told it was closed. kind tells the dialogs apart
 * in logs only.
 */
public final class CancelCallback implements DialogInterface.OnClickListener {
    public final DeviceAuthorizer authorizer;
    public final int kind;

    public CancelCallback(DeviceAuthorizer authorizer, int kind) {
        this.authorizer = authorizer;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        authorizer.busy = false;
        if (authorizer.dismissCallback != null) {
            authorizer.dismissCallback.onDismiss();
        }
    }
}
