package account.details;

import app.subscription.Profile;

/**
 * Kind 0: the manage link of a subscription's behaviour profile arrived; it goes into the state and
 * the profile opens.
 */
public final class SubscriptionLinkConsumer implements fo.e_2<Object> {
    public final HomeViewModel viewModel;
    public final Profile profile;
    public final int kind;

    public SubscriptionLinkConsumer(HomeViewModel viewModel, Profile profile, int kind) {
        this.viewModel = viewModel;
        this.profile = profile;
        this.kind = kind;
    }

    @Override
    public void accept(Object link) {
        if (this.kind != 0) {
            throw new IllegalStateException("SubscriptionLinkConsumer kind " + this.kind);
        }
        HomeViewModel vm = this.viewModel;
        vm.mutableState.setValue(AccountDetailsUiState.copy(AccountDetailsStates.current(vm), false, null, false,
                false, false, false, false, false, false, false, false, null, null, null, null,
                ResultConsumer.linkOf(link), null, null, 458751));
        vm.sendEffect(new AccountDetailsEffect.OpenProfile(this.profile));
    }
}
