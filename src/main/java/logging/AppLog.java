package logging;

/**
 * The app's log under the name the network and settings code use; it writes through
 * {@link Log2}'s logger (logcat and the added sinks).
 */
public final class AppLog {
    public static final Log2.Logger logger = Log2.logger;
    public static final Log2.Logger INSTANCE = Log2.logger;

    private AppLog() {
    }

    /** Logs an error with its stack trace. */
    public static void log(Throwable error) {
        logger.error(error);
    }

    /** Writes an error to the app's log. */
    public interface Logger {
        void logError(Throwable error);
    }

    /** Something that takes errors to report (a crash or error reporter). */
    public interface Reporter {
        void report(Throwable error);
    }
}
