package navigation;

import app.dispatch2.CallbackDispatcher;
import bus.EventBus;
import config.AppPreferences;
import experiments.ExperimentUpdate;
import onboarding.OnboardingVariant;

/**
 * Follows the onboarding experiment: on each assignment (ExperimentUpdate, CallbackDispatcher kind
 * 26) the onboarding flags are reset and the new variant stored; variant is the one applied last.
 */
public final class OnboardingController {
    public final AppPreferences appPreferences;
    public final eo.a_2 disposables = new eo.a_2();
    public OnboardingVariant variant = OnboardingVariant.CONTROL;

    public OnboardingController(AppPreferences appPreferences) {
        this.appPreferences = appPreferences;
        this.disposables.c(EventBus.instance.listen(ExperimentUpdate.class).k(new CallbackDispatcher(this, 26)));
    }

    /** The stored variant (ResultDispatcher kind 19). */
    public void onVariantApplied(OnboardingVariant variant) {
        this.variant = variant;
    }
}
