package logging;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's log: messages and errors go to logcat and to every added sink (e.g. a log file).
 * {@link #tag(String)} sets the tag of the next message on the calling thread.
 */
public final class Log2 {
    public static final String DEFAULT_TAG = "App";

    /** Receives every message written through Log2. */
    public interface Sink {
        void write(int priority, String tag, String message, Throwable error);
    }

    /** Writes messages under a tag; the tag set by tag() applies to the next message only. */
    public static class Logger {
        private final ThreadLocal<String> nextTag = new ThreadLocal<>();
        private volatile String defaultTag = DEFAULT_TAG;
        private final List<Sink> sinks = new CopyOnWriteArrayList<>();

        public Logger tag(String tag) {
            this.nextTag.set(tag);
            return this;
        }

        /** Sets the tag of all later messages. */
        public void setTag(String tag) {
            this.defaultTag = tag;
        }

        public void addSink(Sink sink) {
            this.sinks.add(sink);
        }

        public void debug(String message) {
            write(Log.DEBUG, message, null);
        }

        public void debug(Throwable error) {
            write(Log.DEBUG, null, error);
        }

        public void info(String message) {
            write(Log.INFO, message, null);
        }

        public void warn(String message) {
            write(Log.WARN, message, null);
        }

        public void warn(Throwable error) {
            write(Log.WARN, null, error);
        }

        public void error(String message) {
            write(Log.ERROR, message, null);
        }

        public void error(Throwable error) {
            write(Log.ERROR, null, error);
        }

        /** An error with a message formatted from args (String.format). */
        public void error(Throwable error, String format, Object... args) {
            write(Log.ERROR, args == null || args.length == 0 ? format : String.format(format, args), error);
        }

        public void log(Throwable error) {
            write(Log.WARN, null, error);
        }

        public void log(String message) {
            write(Log.INFO, message, null);
        }

        public void logException(Throwable error) {
            write(Log.ERROR, null, error);
        }

        public void write(int priority, String message, Throwable error) {
            String tag = this.nextTag.get();
            this.nextTag.remove();
            if (tag == null) {
                tag = this.defaultTag;
            }
            String text = message != null ? message : (error != null ? String.valueOf(error.getMessage()) : "");
            if (error != null) {
                text = text + '\n' + Log.getStackTraceString(error);
            }
            Log.println(priority, tag, text);
            for (Sink sink : this.sinks) {
                sink.write(priority, tag, message, error);
            }
        }
    }

    /** The logger that hands messages to logcat and the sinks. */
    public static class Dispatcher extends Logger {
    }

    public static final Dispatcher Logger = new Dispatcher();
    public static final Logger logger = Logger;
    public static final Logger DEFAULT = Logger;
    public static final Logger instance = Logger;
    public static final Logger tree = Logger;

    private Log2() {
    }

    public static Logger tag(String tag) {
        return Logger.tag(tag);
    }

    public static void debug(String message) {
        Logger.debug(message);
    }

    public static void info(String message) {
        Logger.info(message);
    }

    public static void error(String message) {
        Logger.error(message);
    }

    public static void error(Throwable error) {
        Logger.error(error);
    }

    public static void log(Throwable error) {
        Logger.log(error);
    }

    public static void logError(Throwable error) {
        Logger.error(error);
    }

    public static void logException(Throwable error) {
        Logger.logException(error);
    }
}
