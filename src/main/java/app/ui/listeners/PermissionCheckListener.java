/*
 * Handles consent-style toggles for three screens chosen by kind: the create-account form, the
 * settings screen and the order screen. On settings, the new checked state goes to the consent
 * manager as ALLOWED or DENIED and is also saved in the user settings. On the order screen it
 * becomes a ToggleChanged action.
 */
package app.ui.listeners;

import android.widget.CompoundButton;

import com.evsanor.pressreader.android.accounts.registration.view.CreateAccountView;

import consent.ConsentManager;

import kotlin.jvm.internal.Intrinsics;

import app.order.OrderAction;
import app.order.OrderFragment;

import settings.SettingsFragment;
import settings.SettingsViewModel;

/**
 * Implements any permission buttons listeners.
 */
public final class PermissionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public PermissionCheckListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        ConsentManager.Action action;
        switch (kind) {
            case 0:
                ((CreateAccountView) target).onAllowReceivingOnlineAccessChanged();
                break;
            case 1:
                SettingsFragment fragment = (SettingsFragment) target;
                // Throws NullPointerException for a null fragment before any consent state is
                // touched.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isChecked) {
                    action = ConsentManager.Action.ALLOWED;
                } else {
                    action = ConsentManager.Action.DENIED;
                }
                SettingsViewModel viewModel = fragment.getViewModel();
                // The consent manager and the stored consent flag receive the same checked value,
                // so they agree after each toggle.
                viewModel.consentManager.updateConsent(action);
                fragment.getViewModel().userSettings.setConsentGiven(isChecked);
                break;
            default:
                OrderFragment orderFragment = (OrderFragment)target;
                Intrinsics.checkNotNullParameter(orderFragment, "this$0");
                // A toggle that arrives while updatingViews is true is dropped, and no
                // ToggleChanged action is dispatched.
                if (!orderFragment.updatingViews) {
                    orderFragment.dispatchAction(new OrderAction.ToggleChanged(isChecked));
                }
                break;
        }
    }
}
