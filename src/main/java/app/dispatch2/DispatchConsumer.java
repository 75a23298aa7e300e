package app.dispatch2;

import kotlin.jvm.functions.Function1;

/**
 * Consumers made from lambdas of several classes; kind says which:
 * 2 account details (HomeViewModel): a bundle cancellation starts, the loading flag goes on;
 * 7 an error of a background profile sync, logged through the Timber forest given as target;
 * 25 the onboarding status arrived and goes to the caller's completion.
 */
public final class DispatchConsumer implements fo.e_2<Object> {
    public final Object target;
    public final int kind;

    public DispatchConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void accept(Object value) {
        switch (this.kind) {
            case 2: {
                account.details.HomeViewModel viewModel = (account.details.HomeViewModel) this.target;
                account.details.AccountDetailsUiState s = (account.details.AccountDetailsUiState) viewModel.state.getValue();
                viewModel.mutableState.setValue(new account.details.AccountDetailsUiState(s.showAvatar, s.service,
                        s.hideToolbar, s.isSignedIn, s.showDeviceManagement, s.newsDigestEnabled, s.promotionsEnabled,
                        s.showIxnoTor, s.offline, s.isSubscribed, s.isProfileEditable, s.userInfo, true,
                        s.subscriptionStatus, s.imageUrl, s.socialAccounts, s.manageLink, s.subscriptions, s.profiles,
                        0, null));
                return;
            }
            case 7:
                ((ju.a_2.a_3) this.target).d((Throwable) value);
                return;
            case 25:
                ((Function1<Object, ?>) this.target).invoke(value);
                return;
            default:
                throw new IllegalStateException("DispatchConsumer kind " + this.kind);
        }
    }
}
