package app.account3;

import app.auth2.ErrorDialogBase;

/** When the authorizer's error asks to sign in again, the onboarding screen shows its sign-in form. */
public final class AuthorizerListener implements ErrorDialogBase.ActionCallback {
    public final OnboardingFragment owner;

    public AuthorizerListener(OnboardingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        owner.showStep(OnboardingFragment.STEP_SIGN_IN, false);
    }
}
