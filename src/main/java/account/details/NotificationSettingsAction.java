package account.details;

import com.evsanor.pressreader.android.view.model.UserInfo;

/** The notification settings were saved: the user info of the state takes the saved push and e-mail flags. */
public final class NotificationSettingsAction implements fo.a_2 {
    public final HomeViewModel viewModel;
    public final boolean push;
    public final boolean email;

    public NotificationSettingsAction(HomeViewModel viewModel, boolean push, boolean email) {
        this.viewModel = viewModel;
        this.push = push;
        this.email = email;
    }

    @Override
    public void run() {
        HomeViewModel vm = this.viewModel;
        AccountDetailsUiState state = AccountDetailsStates.current(vm);
        if (state.userInfo == null) {
            return;
        }
        UserInfo info = new UserInfo(state.userInfo);
        info.pushNotificationsEnabled = this.push;
        info.emailNotificationsEnabled = this.email;
        // Field 11 takes the updated user info.
        vm.mutableState.setValue(AccountDetailsUiState.copy(state, false, null, false, false, false, false, false,
                false, false, false, false, info, null, null, null, null, null, null, 522239));
    }
}
