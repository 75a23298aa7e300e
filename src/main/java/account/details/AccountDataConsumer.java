package account.details;

import java.util.List;

/**
 * Callbacks of HomeViewModel's account loads: 0 the linked social accounts arrived; 1 the
 * notification settings could not be saved; 2 the profile could not be loaded (the errors are logged).
 */
public final class AccountDataConsumer implements fo.e_2<Object> {
    public final HomeViewModel viewModel;
    public final int kind;

    public AccountDataConsumer(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        HomeViewModel vm = this.viewModel;
        switch (this.kind) {
            case 0:
                // Field 15 takes the zipped list of social accounts.
                vm.mutableState.setValue(AccountDetailsUiState.copy(AccountDetailsStates.current(vm), false, null, false,
                        false, false, false, false, false, false, false, false, null, null, null, (List<?>) value,
                        null, null, null, 491519));
                return;
            case 1:
            case 2:
                ju.a_2.a((Throwable) value);
                return;
            default:
                throw new IllegalStateException("AccountDataConsumer kind " + this.kind);
        }
    }
}
