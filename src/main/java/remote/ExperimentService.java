package remote;

import android.content.Context;

import app.component2.AppContainer;
import onboarding.OnboardingVariant;

/** Keeps the onboarding variant the device was assigned, so the next onboarding shows it. */
public final class ExperimentService {

    /** Stores the variant off the main thread and hands it on once stored. */
    public co.v_2<OnboardingVariant> applyVariant(OnboardingVariant variant) {
        return co.v_2.r(() -> {
            AppContainer.getInstance().context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
                    .edit().putString("onboarding_variant", variant.name()).commit();
            return variant;
        }).F(yo.a_2.c);
    }

    /** The static form the callbacks call. */
    public static co.v_2<OnboardingVariant> applyVariant(ExperimentService service, OnboardingVariant variant) {
        return service.applyVariant(variant);
    }
}
