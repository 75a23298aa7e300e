package x5;

import android.app.AlertDialog;
import android.content.Context;

/** What a dialog says: its title and message, built into an alert when shown. */
public class DialogBuilder {
    public final String title;
    public final String message;

    public DialogBuilder(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public AlertDialog build(Context context, boolean cancelable) {
        return new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
