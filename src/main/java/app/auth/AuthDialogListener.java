package app.auth;

import android.content.DialogInterface;

import app.auth2.BooleanFlag;

/**
 * Cancel (back key) of the device-authorization error dialog. The flag is shared with the
 * dialog's buttons, so only the first of them acts: the authorization attempt is given up.
 */
public final class AuthDialogListener implements DialogInterface.OnCancelListener {
    public final DeviceAuthorizer authorizer;
    public final BooleanFlag<Boolean> handled;

    public AuthDialogListener(DeviceAuthorizer authorizer, BooleanFlag<Boolean> handled) {
        this.authorizer = authorizer;
        this.handled = handled;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (Boolean.TRUE.equals(handled.value)) {
            return;
        }
        handled.value = Boolean.TRUE;
        authorizer.busy = false;
        authorizer.disposeSubscription();
    }
}
