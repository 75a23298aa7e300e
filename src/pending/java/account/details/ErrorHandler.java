package account.details;

/** Logs the failure of a background load that has no screen to report to. */
public final class ErrorHandler implements fo.e_2<Throwable> {
    public static final ErrorHandler instance = new ErrorHandler();

    private ErrorHandler() {
    }

    @Override
    public void accept(Throwable error) {
        ju.a_2.a(error);
    }
}
