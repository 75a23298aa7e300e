package callbacks;

import io.reactivex.functions.Consumer;
import navigation.OnboardingController;
import onboarding.OnboardingVariant;

/** Hands a result to its target; kind 19: the onboarding variant was stored. */
public final class ResultDispatcher implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ResultDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 19:
                ((OnboardingController) target).onVariantApplied((OnboardingVariant) value);
                break;
            default:
                throw new IllegalStateException("No result handler for kind " + kind);
        }
    }
}
