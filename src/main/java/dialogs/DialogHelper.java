package dialogs;

import android.app.Activity;
import android.app.AlertDialog;

import app.auth2.ErrorAction;
import app.auth2.ErrorEvent;

/** Shows the app's error dialogs. */
public final class DialogHelper {
    private DialogHelper() {
    }

    /**
     * Shows the event's title and message with its actions as the buttons (a button runs its
     * action's callback). Nothing is shown without an activity or once it is finishing.
     */
    public static void showErrorDialog(ErrorEvent event, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(event.title).setMessage(event.message);
        ErrorAction positive = event.positiveAction;
        if (positive != null) {
            builder.setPositiveButton(positive.name, (dialog, which) -> {
                if (positive.callback != null) {
                    positive.callback.run();
                }
            });
        } else {
            builder.setPositiveButton(android.R.string.ok, null);
        }
        ErrorAction negative = event.negativeAction;
        if (negative != null) {
            builder.setNegativeButton(negative.name, (dialog, which) -> {
                if (negative.callback != null) {
                    negative.callback.run();
                }
            });
        }
        builder.show();
    }
}
