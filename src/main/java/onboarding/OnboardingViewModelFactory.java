package onboarding;

import javax.inject.Provider;

import app.account3.OnboardingViewModel;

/** Makes a new OnboardingViewModel on every get(); it needs no arguments, so one instance serves all. */
public final class OnboardingViewModelFactory implements Provider<OnboardingViewModel> {

    public static final class InstanceHolder {
        public static final OnboardingViewModelFactory INSTANCE = new OnboardingViewModelFactory();
    }

    @Override
    public OnboardingViewModel get() {
        return new OnboardingViewModel();
    }
}
