/*
 * Runs one of two actions when an authorization error dialog is dismissed, picked by kind. Kind 0
 * closes the onboarding fragment through its router fragment, and any other kind returns the
 * onboarding to its first step.
 */
package app.account3;

import app.auth2.ErrorDialogBase;
import fragments.BaseFragment;
import checks.NullChecks;

import com.evsanor.pressreader.android.core.RouterFragment;

public final class RouterCallback implements ErrorDialogBase.DismissCallback {
    // Selects which callback runs
    public final int kind;
    public final OnboardingFragment owner;

    @Override
    public final void onDismiss() {
        switch (this.kind) {
            case 0:
                BaseFragment baseFragment = this.owner;
                OnboardingFragment.OnboardingListener onboardingListener = OnboardingFragment.Companion;
                NullChecks.checkParameter(baseFragment, "this$0");
                RouterFragment routerFragment = baseFragment.getRouterFragment();
                // Without a router fragment the dismissal does nothing.
                if (routerFragment != null) {
                    routerFragment.closeFragment(baseFragment);
                    return;
                }
                return;
            default:
                OnboardingFragment onboardingFragment = this.owner;
                OnboardingFragment.OnboardingListener onboardingListener2 = OnboardingFragment.Companion;
                NullChecks.checkParameter(onboardingFragment, "this$0");
                // Step 0 is the first onboarding step; LoginCheckTask reaches this branch with
                // kind 1.
                onboardingFragment.showStep(0, false);
                return;
        }
    }

    public RouterCallback(OnboardingFragment onboardingFragment, int i) {
        this.kind = i;
        this.owner = onboardingFragment;
    }
}
