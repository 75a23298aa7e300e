package app.dialogs;

import android.app.ProgressDialog;

import androidx.fragment.app.Fragment;

import app.auth2.SafeProgressDialog;

/** Progress shown over a screen while its request runs. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /**
     * Shows a progress dialog over the fragment's screen. As for a call with default arguments,
     * the bits of {@code defaults} say which arguments take their default: 1 the message (none),
     * 2 cancelable (false).
     */
    public static ProgressDialog showProgress(Fragment fragment, String message, boolean cancelable, int defaults, Object unused) {
        if ((defaults & 1) != 0) {
            message = null;
        }
        if ((defaults & 2) != 0) {
            cancelable = false;
        }
        if (fragment.getContext() == null) {
            return null;
        }
        SafeProgressDialog dialog = new SafeProgressDialog(fragment.getContext());
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
