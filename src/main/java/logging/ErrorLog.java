package logging;

/** Where handled errors go: the app's log (see Log2), with their stack trace. */
public final class ErrorLog {
    public static final ErrorLog instance = new ErrorLog();

    public static void report(Throwable error) {
        instance.log(error);
    }

    public void log(Throwable error) {
        Log2.logger.error(error);
    }
}
