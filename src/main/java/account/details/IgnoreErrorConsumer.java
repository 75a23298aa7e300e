package account.details;

/** An optional load failed; the screen keeps what it shows and the error is only logged. */
public final class IgnoreErrorConsumer implements fo.e_2<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    private IgnoreErrorConsumer() {
    }

    @Override
    public void accept(Throwable error) {
        ju.a_2.a.a("Optional account data not loaded: " + error);
    }
}
