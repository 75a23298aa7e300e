/*
 * Calls the presenter's dispose on dismissal, as DisposeOnDismissListener does;
 * TrialEligibilityCallback hands it to the eligibility error dialog's builder.
 */
package trial.dialogs;

import android.content.DialogInterface;

public final class ReleaseOnDismissListener implements DialogInterface.OnDismissListener {
    public final TrialEligibilityPresenter presenter;

    public ReleaseOnDismissListener(final TrialEligibilityPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        this.presenter.dispose();
    }
}
