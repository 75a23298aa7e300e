package app.dispatch2;

import trial.dialogs.TrialEligibilityPresenter;

/**
 * Kind 9: a store purchase completed (PurchaseEvent) while the trial flow was open; the flow is
 * over and its work is dropped.
 */
public final class EventHandler implements fo.e_2<Object> {
    public final TrialEligibilityPresenter presenter;
    public final int kind;

    public EventHandler(TrialEligibilityPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        presenter.dispose();
    }
}
