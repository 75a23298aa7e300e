/*
 * Forwards a promotion switch change to one of two fragments, chosen by kind. Kind 0 asks an
 * EmailConsentFragment's view model to update the PROMO consent, and any other kind sends a
 * PromotionsToggled action to an AccountDetailsFragment.
 */
package app.account3;

import account.details.AccountDetailsAction;
import account.details.AccountDetailsFragment;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import checks.NullChecks;

public final class PromoToggleListener implements CompoundButton.OnCheckedChangeListener {
    // Selects which fragment this listener serves
    public final int kind;
    /**
     * Must be an EmailConsentFragment when kind is 0 and an AccountDetailsFragment otherwise, or
     * the cast in onCheckedChanged throws ClassCastException.
     */
    public final Fragment owner;

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:
                EmailConsentFragment emailConsentFragment = (EmailConsentFragment) this.owner;
                EmailConsentFragment.Companion companion = EmailConsentFragment.Companion;
                NullChecks.checkParameter(emailConsentFragment, "this$0");
                // The new checked state is passed straight through; the view model stores it only
                // after the server accepts it.
                emailConsentFragment.getViewModel().updateOption(NotificationSettingsViewModel.ConsentType.PROMO, z);
                return;
            default:
                AccountDetailsFragment accountDetailsFragment = (AccountDetailsFragment) this.owner;
                AccountDetailsFragment.Factory companion2 = AccountDetailsFragment.factory;
                NullChecks.checkParameter(accountDetailsFragment, "this$0");
                accountDetailsFragment.sendAction(new AccountDetailsAction.PromotionsToggled(z));
                return;
        }
    }

    public PromoToggleListener(Fragment fragment, int i) {
        this.kind = i;
        this.owner = fragment;
    }
}
