package logging;

/** The app log under the name some classes use; it writes through {@link Log2}. */
public class Logger {
    public static final Log2.Logger tree = Log2.Logger;
    public static final Log2.Logger shared = Log2.Logger;
    public static final Channel instance = new Channel();

    /** A log channel with its own tag state; it writes to logcat like Log2. */
    public static class Channel extends Log2.Dispatcher {
        /** Appends the lines to the app's log file (files/logs.txt) of the context's app. */
        public synchronized void record(android.content.Context context, Logs logs) throws java.io.IOException {
            java.io.File file = new java.io.File(context.getFilesDir(), "logs.txt");
            try (java.io.Writer out = new java.io.FileWriter(file, true)) {
                for (String line : logs.lines) {
                    out.write(line);
                    out.write('\n');
                }
            }
        }
    }

    /** Log lines to keep (e.g. what a reading session wrote), in order. */
    public static final class Logs {
        public final java.util.List<String> lines;

        public Logs(java.util.List<String> lines) {
            this.lines = lines;
        }
    }

    public static void trace(String message) {
        Log2.Logger.debug(message);
    }

    public static void debug(String message) {
        Log2.Logger.debug(message);
    }

    public static void info(String message) {
        Log2.Logger.info(message);
    }

    public static void error(String message) {
        Log2.Logger.error(message);
    }

    public static void error(Throwable error) {
        Log2.Logger.error(error);
    }

    public static void log(Throwable error) {
        Log2.Logger.log(error);
    }

    public static void logException(Throwable error) {
        Log2.Logger.logException(error);
    }
}
