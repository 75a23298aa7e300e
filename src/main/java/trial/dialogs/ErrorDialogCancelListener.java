package trial.dialogs;

import android.content.DialogInterface;

/** Back out of the trial check's error dialog: the check is dropped as with its cancel button. */
public final class ErrorDialogCancelListener implements DialogInterface.OnCancelListener {
    public final TrialEligibilityPresenter presenter;
    public final int kind;

    public ErrorDialogCancelListener(TrialEligibilityPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        presenter.dispose();
    }
}
