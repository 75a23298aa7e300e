package app.auth2;

import android.content.DialogInterface;

import app.auth.DeviceAuthorizer;

/**
 * "Cancel" of the device-authorization error dialog. The flag is shared with the dialog's other
 * listeners, so only the first acts: the authorization attempt is given up.
 */
public final class DeviceAuthCancelListener implements DialogInterface.OnClickListener {
    public final DeviceAuthorizer authorizer;
    public final BooleanFlag<Boolean> handled;
    public final int kind;

    public DeviceAuthCancelListener(DeviceAuthorizer authorizer, BooleanFlag<Boolean> handled, int kind) {
        this.authorizer = authorizer;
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
        authorizer.busy = false;
        authorizer.disposeSubscription();
    }
}
