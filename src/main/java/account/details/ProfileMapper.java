package account.details;

/** Kind 0: the profile request of HomeViewModel ended, with or without a result; loading goes off. */
public final class ProfileMapper implements fo.a_2 {
    public final HomeViewModel viewModel;
    public final int kind;

    public ProfileMapper(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind != 0) {
            throw new IllegalStateException("ProfileMapper kind " + this.kind);
        }
        AccountDetailsStates.setLoading(this.viewModel, false);
    }
}
