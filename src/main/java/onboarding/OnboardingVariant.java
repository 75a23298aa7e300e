package onboarding;

import java.util.Locale;

/** Which onboarding the device shows: the usual one (CONTROL) or the experiment's (EXPERIMENT). */
public enum OnboardingVariant {
    CONTROL,
    EXPERIMENT;

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** The variant an experiment state names; an unknown or missing state keeps the usual onboarding. */
        public OnboardingVariant fromState(String state) {
            if (state != null) {
                for (OnboardingVariant variant : values()) {
                    if (variant.name().equals(state.trim().toUpperCase(Locale.US))) {
                        return variant;
                    }
                }
            }
            return CONTROL;
        }
    }
}
