package subscription;

import app.onboarding.OnboardingStatus;
import app.onboarding.OnboardingStatusController;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the onboarding status the server keeps for an account that just signed in
 * (OnboardingStatusController.fetchStatus on a LoginEvent) and applies it on this device: completed
 * there is completed here, otherwise the onboarding is offered again.
 */
public final class StatusListener implements Function1<OnboardingStatus, Unit> {
    public static final StatusListener INSTANCE = new StatusListener();

    private StatusListener() {
    }

    @Override
    public Unit invoke(OnboardingStatus status) {
        OnboardingStatusController.getInstance().updateStatus(status);
        return Unit.INSTANCE;
    }
}
