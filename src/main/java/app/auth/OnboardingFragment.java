package app.auth;

import android.content.DialogInterface;

import app.auth2.BooleanFlag;

/**
 * "Yes" of the "use the internal memory?" question after registration: issues are stored in the
 * internal memory from now on, and the registration result is reported.
 */
public final class OnboardingFragment implements DialogInterface.OnClickListener {
    public final DeviceAuthorizer authorizer;
    public final BooleanFlag<Boolean> handled;
    public final boolean registered;

    public OnboardingFragment(DeviceAuthorizer authorizer, BooleanFlag<Boolean> handled, boolean registered) {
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
        // The same key UserSettings.isInternalStorage() reads.
        authorizer.settings.preferences.edit().putBoolean("internal_storage", true).apply();
        authorizer.notifyResult(registered, authorizer.currentService);
    }
}
