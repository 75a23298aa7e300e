package app.dispatch2;

import android.content.DialogInterface;

import app.component2.AppContainer;

/**
 * The choice of a single-choice settings dialog; kind picks the setting. Kind 0: the sleep timeout
 * (target the activity, whose idle timer starts over); kind 5: the back-issue cleanup (target the
 * dialog's androidx.appcompat.widget.h_2 choices, whose values index like the list).
 */
public final class ChoiceListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public ChoiceListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                BaseActivity activity = (BaseActivity) target;
                AppContainer.getInstance().getUserSettings().setSleepTimeoutIndex(which);
                activity.resetIdleTimer();
                break;
            }
            default: {
                androidx.appcompat.widget.h_2 options = (androidx.appcompat.widget.h_2) target;
                if (which >= 0 && which < options.b.length) {
                    AppContainer.getInstance().getUserSettings().setCleanupPeriod(options.b[which]);
                }
                break;
            }
        }
        dialog.dismiss();
    }
}
