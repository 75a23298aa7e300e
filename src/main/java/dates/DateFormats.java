package dates;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The date format the content server uses in its answers (UTC, ISO-like). SimpleDateFormat is not
 * thread safe: callers that share it format under its own lock.
 */
public final class DateFormats {
    public static final SimpleDateFormat DEFAULT;
    /** The same format as {@link #DEFAULT}. */
    public static final SimpleDateFormat defaultFormat;

    static {
        DEFAULT = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        DEFAULT.setTimeZone(TimeZone.getTimeZone("UTC"));
        defaultFormat = DEFAULT;
    }

    private DateFormats() {
    }
}
