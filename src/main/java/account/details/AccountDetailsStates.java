package account.details;

/** Helpers of the account details lambdas: the screen state of a HomeViewModel read and replaced. */
final class AccountDetailsStates {
    private AccountDetailsStates() {
    }

    static AccountDetailsUiState current(HomeViewModel viewModel) {
        return (AccountDetailsUiState) viewModel.state.getValue();
    }

    /** The loading flag is kept by AccountDetailsUiState.copy, so it is set through the constructor. */
    static void setLoading(HomeViewModel viewModel, boolean loading) {
        AccountDetailsUiState s = current(viewModel);
        viewModel.mutableState.setValue(new AccountDetailsUiState(s.showAvatar, s.service, s.hideToolbar, s.isSignedIn,
                s.showDeviceManagement, s.newsDigestEnabled, s.promotionsEnabled, s.showIxnoTor, s.offline,
                s.isSubscribed, s.isProfileEditable, s.userInfo, loading, s.subscriptionStatus, s.imageUrl,
                s.socialAccounts, s.manageLink, s.subscriptions, s.profiles, 0, null));
    }
}
