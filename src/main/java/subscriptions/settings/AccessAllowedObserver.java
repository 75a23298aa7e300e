package subscriptions.settings;

import androidx.lifecycle.Observer;

import databinding.MySubscriptionsBinding;

/**
 * Without access (no service, or a restricted one) the screen asks the user to sign in instead of
 * listing subscriptions.
 */
public final class AccessAllowedObserver implements Observer<Boolean> {
    public final MySubscriptionsFragment fragment;
    public final int kind;

    public AccessAllowedObserver(MySubscriptionsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Boolean allowed) {
        MySubscriptionsBinding binding = (MySubscriptionsBinding) this.fragment.getBinding();
        boolean isAllowed = Boolean.TRUE.equals(allowed);
        // GONE (8) takes the hidden part out of the layout.
        binding.signInBlock.setVisibility(isAllowed ? 8 : MySubscriptionsFragment.VISIBLE);
        binding.subscriptionListLayout.setVisibility(isAllowed ? MySubscriptionsFragment.VISIBLE : 8);
    }
}
