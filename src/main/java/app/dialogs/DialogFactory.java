package app.dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import com.pacificmagazines.newidea.R;

/** Builds the app's standard dialogs. */
public final class DialogFactory {

    /** An error with a title, its text and an OK button that closes it; the caller shows it. */
    public AlertDialog createErrorDialog(Activity activity, String title, String message) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
