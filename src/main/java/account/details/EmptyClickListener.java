package account.details;

/**
 * Completion of HomeViewModel's account changes: 0 an external system was unlinked; 1 a bundle was
 * cancelled (loading goes off). Both reload the account so the screen shows the server's state.
 */
public final class EmptyClickListener implements fo.a_2 {
    public final HomeViewModel viewModel;
    public final int kind;

    public EmptyClickListener(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                this.viewModel.loadAccountDetails();
                return;
            case 1:
                AccountDetailsStates.setLoading(this.viewModel, false);
                this.viewModel.loadAccountDetails();
                return;
            default:
                throw new IllegalStateException("EmptyClickListener kind " + this.kind);
        }
    }
}
