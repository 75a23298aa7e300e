package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.evsanor.pressreader.android.core.Service;

import app.account3.OnboardingFragment;
import app.auth.DeviceAuthorizer;

/**
 * The device authorizer's result callback; kind picks the owner. Kind 7: the onboarding screen's
 * sign-in, which closes the screen once the device is authorized (through the sign-in screen that holds it)
 * and shows the form again if not.
 */
public final class CallbackDispatcher implements DeviceAuthorizer.ResultCallback {
    public final Object owner;
    public final int kind;

    public CallbackDispatcher(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResult(boolean result, Service service) {
        switch (kind) {
            case 7: {
                OnboardingFragment fragment = (OnboardingFragment) owner;
                if (result && fragment.getParentFragment() instanceof registration.RegistrationFragment) {
                    // the sign-in screen that holds the form hears the login, hands its result back and closes
                    new app.bundles.CallbackDispatcher(fragment.getParentFragment(), 0).onLoginCompleted(true, service);
                } else if (result) {
                    fragment.finish();
                } else {
                    fragment.showStep(OnboardingFragment.STEP_SIGN_IN, false);
                }
                return;
            }
            default:
                throw new IllegalStateException("unknown callback kind " + kind);
        }
    }
}
