package app.account3;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The onboarding screen's state: which service to sign in to (serviceUrl; empty means the current
 * one), whether back closes the screen, and password recovery requests.
 */
public final class OnboardingViewModel extends ViewModel {
    public String serviceUrl = "";
    /** Back closes the screen instead of stepping back through the steps. */
    public boolean closeOnBack;
    /** The user name a password recovery was asked for; the screen opens the recovery page. */
    public final MutableLiveData<String> recoveryRequest = new MutableLiveData<>();

    public void handleAction(SocialAction action) {
        if (action instanceof SocialAction.RecoveryAction) {
            recoveryRequest.setValue(((SocialAction.RecoveryAction) action).userName);
        }
    }
}
