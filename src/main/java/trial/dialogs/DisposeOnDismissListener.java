/*
 * Calls the presenter's dispose when the dialog is dismissed; TrialEligibilityCallback hands it to
 * the unlimited-access dialog's builder.
 */
package trial.dialogs;

import android.content.DialogInterface;

public final class DisposeOnDismissListener implements DialogInterface.OnDismissListener {
    public final TrialEligibilityPresenter presenter;

    public DisposeOnDismissListener(final TrialEligibilityPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        this.presenter.dispose();
    }
}
