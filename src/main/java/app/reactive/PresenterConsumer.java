package app.reactive;

import com.evsanor.pressreader.android.core.Service;

import services.ServiceHolder;
import trial.dialogs.TrialEligibilityPresenter;

/**
 * Kind 7: the account changed (AccountEvent), e.g. after the sign-in the trial check asked for.
 * With a signed-in service the eligibility is loaded, with the confirmation shown.
 */
public final class PresenterConsumer implements fo.e_2<Object> {
    public final TrialEligibilityPresenter presenter;
    public final int kind;

    public PresenterConsumer(TrialEligibilityPresenter presenter, int kind) {
        this.presenter = presenter;
        this.kind = kind;
    }

    @Override
    public void accept(Object event) {
        Service service = ServiceHolder.current();
        if (service != null && !service.isAnonymous()) {
            presenter.loadEligibility(false);
        }
    }
}
