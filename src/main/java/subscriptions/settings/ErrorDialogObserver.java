package subscriptions.settings;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.auth2.ErrorEvent;
import app.auth2.ErrorEventCancelListener;

/**
 * Shows the view model's error events as a dialog: the positive button runs the positive action
 * (for example a retry), the negative button and cancelling run the negative action.
 */
public final class ErrorDialogObserver implements Observer<ErrorEvent> {
    public final MySubscriptionsFragment fragment;
    public final int kind;

    public ErrorDialogObserver(MySubscriptionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(ErrorEvent event) {
        Context context = this.fragment.getContext();
        if (event == null || context == null) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(event.title)
                .setMessage(event.message)
                .setPositiveButton(event.positiveAction.name, (dialog, which) -> {
                    if (event.positiveAction.callback != null) {
                        event.positiveAction.callback.run();
                    }
                })
                .setNegativeButton(event.negativeAction.name, (dialog, which) -> {
                    if (event.negativeAction.callback != null) {
                        event.negativeAction.callback.run();
                    }
                })
                .setOnCancelListener(new ErrorEventCancelListener(event))
                .show();
    }
}
