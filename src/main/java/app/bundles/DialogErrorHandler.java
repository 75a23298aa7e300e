package app.bundles;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;

import com.pacificmagazines.newidea.R;

import io.reactivex.functions.Consumer;

/**
 * Handles the failure of a request that runs behind a progress dialog; kind selects the handling. Kind 16 (sign-up):
 * the progress dialog closes and the error is shown in an alert, with the generic authorization text when the error
 * has no message of its own.
 */
public final class DialogErrorHandler implements Consumer<Throwable> {

    public final Dialog dialog;
    public final int kind;

    public DialogErrorHandler(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        if (kind != 16) {
            throw new IllegalStateException("DialogErrorHandler kind " + kind + " is not known");
        }
        logging.Logger.debug("Sign-up failed: " + error);
        Context context = dialog.getContext();
        dialog.dismiss();
        String message = error.getMessage();
        new AlertDialog.Builder(context)
                .setTitle(R.string.error_dialog_title)
                .setMessage(TextUtils.isEmpty(message) ? context.getString(R.string.error_user_authorization) : message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
