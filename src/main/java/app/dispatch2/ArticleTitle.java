package app.dispatch2;

import android.content.DialogInterface;

import trial.dialogs.TrialEligibilityPresenter;

/** Kind 1: the trial confirmation was cancelled (back or outside touch); the trial flow ends. */
public final class ArticleTitle implements DialogInterface.OnCancelListener {
    public final TrialEligibilityPresenter presenter;
    public final int kind;

    public ArticleTitle(TrialEligibilityPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        presenter.dispose();
    }
}
