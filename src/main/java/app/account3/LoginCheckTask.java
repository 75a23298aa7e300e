/*
 * Starts a device authorization for the onboarding fragment using three stored strings when an
 * error dialog's action is chosen. perform builds a fresh authorizer through the activity tracker
 * and stores it in the fragment's checker field. It then attaches the result, dismiss and listener
 * callbacks plus the view model's service URL. Only after that does it activate the authorizer, so
 * the callbacks are in place before any result arrives.
 */
package app.account3;

import androidx.fragment.app.FragmentActivity;

import app.auth.DeviceAuthorizer;
import app.auth2.ErrorDialogBase;
import app.component2.AppContainer;
import checks.NullChecks;

import com.evsanor.pressreader.android.core.analytics.customprofiles.CallbackDispatcher;

import navigation.ActivityTracker;

public final class LoginCheckTask implements ErrorDialogBase.ActionCallback {
    public final OnboardingFragment owner;
    public final String userNameText;
    public final String passwordText;
    public final String clientNameText;

    @Override
    public final void perform() {
        OnboardingFragment onboardingFragment = this.owner;
        String str = this.userNameText;
        String str2 = this.passwordText;
        String str3 = this.clientNameText;
        OnboardingFragment.OnboardingListener onboardingListener = OnboardingFragment.Companion;
        NullChecks.checkParameter(onboardingFragment, "this$0");
        NullChecks.checkParameter(str, "$userNameText");
        NullChecks.checkParameter(str2, "$passwordText");
        NullChecks.checkParameter(str3, "$clientNameText");
        // Nothing happens while the host activity is finishing, so no authorizer is created for a
        // screen that is going away.
        if (!onboardingFragment.requireActivity().isFinishing()) {
            ActivityTracker activityTracker = AppContainer.getComponent().getActivityTracker();
            FragmentActivity requireActivity = onboardingFragment.requireActivity();
            NullChecks.checkExpression(requireActivity, "requireActivity()");
            // Each perform call makes a new authorizer and replaces any earlier one held in
            // checker.
            DeviceAuthorizer deviceAuthorizer = activityTracker.createAuthorizer(requireActivity);
            onboardingFragment.checker = deviceAuthorizer;
            if (deviceAuthorizer == null) {
                NullChecks.throwUninitialized("checker");
                throw null;
            }
            deviceAuthorizer.resultCallback = new CallbackDispatcher(onboardingFragment, 7);
            // Kind 1 of RouterCallback sends the fragment back to step 0 when the authorizer's
            // dialog is dismissed.
            deviceAuthorizer.dismissCallback = new RouterCallback(onboardingFragment, 1);
            deviceAuthorizer.listener = new AuthorizerListener(onboardingFragment);
            deviceAuthorizer.serviceUrl = onboardingFragment.getViewModel().serviceUrl;
            DeviceAuthorizer deviceAuthorizer2 = onboardingFragment.checker;
            if (deviceAuthorizer2 == null) {
                NullChecks.throwUninitialized("checker");
                throw null;
            }
            // The strings are passed as user name, password, client name, in the same order the
            // constructor takes them.
            deviceAuthorizer2.activate(str, str2, str3);
        }
    }

    public LoginCheckTask(OnboardingFragment onboardingFragment, String str, String str2, String str3) {
        this.owner = onboardingFragment;
        this.userNameText = str;
        this.passwordText = str2;
        this.clientNameText = str3;
    }
}
