package app.common;

import android.content.DialogInterface;

import trial.dialogs.TrialEligibilityPresenter;

/**
 * Kind 1: "Start exploring" of the unlimited-access notice of the trial check; the dialog closes
 * (its dismiss listener ends the trial flow).
 */
public final class DialogButtonHandler implements DialogInterface.OnClickListener {
    public final TrialEligibilityPresenter presenter;
    public final int kind;

    public DialogButtonHandler(TrialEligibilityPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
