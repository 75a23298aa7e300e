package account.details;

/**
 * Logs the failure of a background load that has no screen to report to. Built with a
 * HomeViewModel, kind 0 is a failed unlink of an external system and kind 1 a failed bundle
 * cancellation, after which the model's loading flag goes off.
 */
public final class ErrorHandler implements fo.e_2<Throwable> {
    public static final ErrorHandler instance = new ErrorHandler();

    public final HomeViewModel viewModel;
    public final int kind;

    private ErrorHandler() {
        this(null, -1);
    }

    public ErrorHandler(HomeViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        ju.a_2.a(error);
        if (this.kind == 1) {
            AccountDetailsStates.setLoading(this.viewModel, false);
        }
    }
}
