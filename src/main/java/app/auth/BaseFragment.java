package app.auth;

import android.content.DialogInterface;

import app.auth2.BooleanFlag;

/**
 * "Sign in" of the device-authorization error dialog: instead of a device account the user signs
 * in with an account, through the sign-in step the authorizer was given.
 */
public final class BaseFragment implements DialogInterface.OnClickListener {
    public final DeviceAuthorizer authorizer;
    public final BooleanFlag<Boolean> handled;
    public final int kind;

    public BaseFragment(DeviceAuthorizer authorizer, BooleanFlag<Boolean> handled, int kind) {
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
        if (authorizer.listener != null) {
            authorizer.listener.perform();
        } else {
            authorizer.disposeSubscription();
        }
    }
}
