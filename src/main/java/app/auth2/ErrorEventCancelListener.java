/*
 * When the dialog is cancelled, runs the callback of the event's negative action, and does nothing
 * if that callback is null.
 */
package app.auth2;

import android.content.DialogInterface;

public final class ErrorEventCancelListener implements DialogInterface.OnCancelListener {
    public final ErrorEvent event;

    public ErrorEventCancelListener(ErrorEvent errorEvent) {
        this.event = errorEvent;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        ErrorEvent errorEvent = this.event;
        Runnable runnable = errorEvent.negativeAction.callback;
        if (runnable != null) {
            runnable.run();
        }
    }
}
