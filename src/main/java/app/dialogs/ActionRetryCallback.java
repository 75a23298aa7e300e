package app.dialogs;

import android.content.DialogInterface;


/** "Retry" of a connection error dialog: dismisses it and runs the retry action it was given. */
public final class ActionRetryCallback implements DialogInterface.OnClickListener {
    public final io.reactivex.functions.Action action;
    public final int kind;

    public ActionRetryCallback(io.reactivex.functions.Action action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        try {
            action.run();
        } catch (Exception e) {
            ju.a_2.a(e);
        }
    }
}
