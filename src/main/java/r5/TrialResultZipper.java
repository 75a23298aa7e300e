package r5;

import java.util.List;

import io.reactivex.functions.Function4;

/**
 * Puts the four answers the trial offer depends on together, in the order they are zipped:
 * the payment check, the trial eligibility, the reader's subscriptions and whether the reader
 * already has access.
 */
public final class TrialResultZipper implements Function4<Object, Object, List<?>, Boolean, TrialResultZipper.TrialResult> {
    public static final TrialResultZipper INSTANCE = new TrialResultZipper();

    private TrialResultZipper() {
    }

    public static final class TrialResult {
        public final Object paymentCheck;
        public final Object eligibility;
        public final List<?> subscriptions;
        public final boolean hasAccess;

        public TrialResult(Object paymentCheck, Object eligibility, List<?> subscriptions, boolean hasAccess) {
            this.paymentCheck = paymentCheck;
            this.eligibility = eligibility;
            this.subscriptions = subscriptions;
            this.hasAccess = hasAccess;
        }
    }

    @Override
    public TrialResult apply(Object paymentCheck, Object eligibility, List<?> subscriptions, Boolean hasAccess) {
        return new TrialResult(paymentCheck, eligibility, subscriptions, Boolean.TRUE.equals(hasAccess));
    }
}
