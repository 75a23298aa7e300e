/*
 * Button handler that requires a non-null TrialEligibilityPresenter and then dismisses the dialog;
 * both kinds behave the same.
 */
package trial.dialogs;

import android.content.DialogInterface;

import java.util.Objects;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final TrialEligibilityPresenter presenter;

    public final int kind;

    public DismissClickListener(final TrialEligibilityPresenter presenter, final int kind) {
        super();
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        switch (this.kind) {
            case 0: {
                // A null presenter throws NullPointerException here before dismiss runs.
                // TrialEligibilityCallback uses kind 1 for the yes button.
                Objects.requireNonNull(this.presenter);
                dialogInterface.dismiss();
                return;
            }
            default: {
                Objects.requireNonNull(this.presenter);
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
