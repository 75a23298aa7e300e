package app.errors;

import com.pacificmagazines.newidea.R;

import trial.dialogs.TrialEligibilityPresenter;

/**
 * Kind 5: the trial eligibility could not be loaded. The error is logged and shown, and the trial
 * flow ends when the dialog closes; no trial is offered.
 */
public final class ErrorConsumer implements fo.e_2<Throwable> {
    public final TrialEligibilityPresenter presenter;
    public final int kind;

    public ErrorConsumer(TrialEligibilityPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        ju.a_2.a.d(error);
        if (presenter.activity.isFinishing()) {
            presenter.dispose();
            return;
        }
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(presenter.createDialogContext());
        builder.j(R.string.trial_error_eligibility_title);
        builder.c(R.string.error_contacting_server);
        builder.a.o = dialog -> presenter.dispose();
        builder.l();
    }
}
