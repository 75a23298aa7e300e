package app.auth;

import android.content.DialogInterface;

import app.auth2.BooleanFlag;

/**
 * "No" of the "use the internal memory?" question after registration: the storage stays as it
 * is, and the registration result is reported.
 */
public final class DeclineListener implements DialogInterface.OnClickListener {
    public final DeviceAuthorizer authorizer;
    public final BooleanFlag<Boolean> handled;
    public final boolean registered;

    public DeclineListener(DeviceAuthorizer authorizer, BooleanFlag<Boolean> handled, boolean registered) {
        this.authorizer = authorizer;
        this.handled = handled;
        this.registered = registered;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (Boolean.TRUE.equals(handled.value)) {
            return;
        }
        handled.value = Boolean.TRUE;
        dialog.dismiss();
        authorizer.notifyResult(registered, authorizer.currentService);
    }
}
