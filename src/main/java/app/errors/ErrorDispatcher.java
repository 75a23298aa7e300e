package app.errors;

/**
 * Error callbacks of the account details model; kind 1: the manage-account link could not be
 * loaded, the error is logged and the screen keeps its state.
 */
public final class ErrorDispatcher implements fo.e_2<Throwable> {
    public final Object target;
    public final int kind;

    public ErrorDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        if (this.kind != 1) {
            throw new IllegalStateException("ErrorDispatcher kind " + this.kind);
        }
        ju.a_2.a(error);
    }
}
