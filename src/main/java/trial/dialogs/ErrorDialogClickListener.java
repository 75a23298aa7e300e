package trial.dialogs;

import android.content.DialogInterface;

/** The cancel button of the trial check's error dialog: the check is dropped. */
public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    public final TrialEligibilityPresenter presenter;
    public final int kind;

    public ErrorDialogClickListener(TrialEligibilityPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        presenter.dispose();
    }
}
