package dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds the app's plain dialogs: a message with a title and an OK button, and an indeterminate
 * progress dialog. One instance for the app (AppContainer.getDialogs()); the dialogs are returned
 * unshown, callers call show().
 */
public final class AlertDialogBuilder {

    /** A message dialog with the title, the message and an OK button that dismisses it. */
    public AlertDialog create(Context context, String title, String message) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }

    /** The message dialog that reports an error. */
    public AlertDialog errorAlert(Context context, String title, String message) {
        return create(context, title, message);
    }

    public AlertDialog createMessageDialog(Context context, String title, String message) {
        return create(context, title, message);
    }

    /** An indeterminate progress dialog, shown at once (as ProgressDialog.show does). */
    public ProgressDialog progress(Context context, String message, boolean cancelable,
            DialogInterface.OnCancelListener cancelListener) {
        return ProgressDialog.show(context, null, message, true, cancelable, cancelListener);
    }
}
