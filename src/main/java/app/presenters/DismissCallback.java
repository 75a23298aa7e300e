package app.presenters;

import android.content.DialogInterface;

import app.auth.DeviceAuthorizer;

/**
 * Cancel (back key) of the device-limit dialog: the sign-in attempt ends and the flow that
 * started it is told it was closed.
 */
public final class DismissCallback implements DialogInterface.OnCancelListener {
    public final DeviceAuthorizer authorizer;
    public final int kind;

    public DismissCallback(DeviceAuthorizer authorizer, int kind) {
        this.authorizer = authorizer;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        authorizer.busy = false;
        if (authorizer.dismissCallback != null) {
            authorizer.dismissCallback.onDismiss();
        }
    }
}
