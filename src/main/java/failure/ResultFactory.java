package failure;

/** Makes the failed value of a kotlin.Result from Java (what runCatching returns when its block throws). */
public final class ResultFactory {
    private ResultFactory() {
    }

    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
