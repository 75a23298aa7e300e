package app.requests;

import android.util.SparseArray;

import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.Service;

import app.tuples.Quadruple;
import trial.dialogs.TrialEligibilityPresenter;

/**
 * Kind 0 follows the eligibility answer of TrialEligibilityPresenter.loadEligibility: it adds the
 * subscription offers (purchaseFlow) and whether the user already holds unlimited access
 * (billingFlow), and hands the four parts to TrialEligibilityCallback: no registration fields
 * (this flow asks for none), the eligibility, the offers, the unlimited flag.
 */
public final class EligibilityRequest implements fo.i_2<Object, Object> {
    public final TrialEligibilityPresenter presenter;
    public final Service service;
    public final int kind;

    public EligibilityRequest(TrialEligibilityPresenter presenter, Service service, int kind) {
        this.presenter = presenter;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        final TrialEligibilityResponse eligibility = (TrialEligibilityResponse) value;
        return io.reactivex.Single.zip(
                presenter.purchaseFlow.loadSubscriptions(),
                presenter.billingFlow.hasUnlimited(service),
                (subscriptions, unlimited) -> new Quadruple<>(new SparseArray<Object>(), eligibility, subscriptions, unlimited));
    }
}
