package errors;

import android.app.Activity;
import android.app.AlertDialog;

import actions.ActionDialog;

/** An error message; its second button asks the listener for the feedback dialog. */
public class ErrorDialog extends AlertDialog {
    public static final int FLAGS = 0;
    public static final int FEEDBACK = 1;

    public final Activity activity;

    public ErrorDialog(Activity activity, String message, ActionDialog.Listener listener) {
        super(activity);
        this.activity = activity;
        setMessage(message);
        setButton(BUTTON_POSITIVE, activity.getString(android.R.string.ok), (OnClickListener) null);
        setButton(BUTTON_NEUTRAL, activity.getString(com.pacificmagazines.newidea.R.string.feedback_dialog_send),
                (dialog, which) -> listener.showDialog(FEEDBACK));
    }
}
