package app.dispatch2;

import android.content.DialogInterface;

import trial.dialogs.TrialEligibilityPresenter;

/** Kind 2: "No" of the trial-ineligible dialog; the trial flow ends and the dialog closes. */
public final class DialogDeclineHandler implements DialogInterface.OnClickListener {
    public final TrialEligibilityPresenter presenter;
    public final int kind;

    public DialogDeclineHandler(TrialEligibilityPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        presenter.dispose();
        dialog.dismiss();
    }
}
