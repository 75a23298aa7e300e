package pp;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Static helpers and one static field that R8 merged into one class: a state flow factory, the
 * display scale, the tablet check, server date parsing, the clock and hiding the keyboard.
 */
public final class h_2 {

    /** Display density scale (1.0 = 160 dpi), read from the system display metrics. */
    public static float k = Resources.getSystem().getDisplayMetrics().density;

    /** Server date-time layouts tried by A, most specific first. */
    private static final String[] SERVER_DATE_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            "yyyy-MM-dd'T'HH:mm:ss'Z'",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd HH:mm:ss",
            "yyyy-MM-dd",
    };

    private h_2() {
    }

    /** MutableStateFlow(initial). */
    public static <T> MutableStateFlow<T> a(T initial) {
        return StateFlowKt.MutableStateFlow(initial);
    }

    /** True on a tablet: the smallest screen width is at least 600 dp. */
    public static boolean u() {
        Configuration configuration = Resources.getSystem().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    /**
     * Parses a date sent by the server. A value ending in 'Z' is read as UTC, others in the local
     * time zone. Throws IllegalArgumentException for a null or unreadable value.
     */
    public static Date A(String value) {
        if (value == null) {
            throw new IllegalArgumentException("date is null");
        }
        String text = value.trim();
        for (String pattern : SERVER_DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            if (pattern.endsWith("'Z'")) {
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        throw new IllegalArgumentException("Unparseable date: " + value);
    }

    /** The current time in milliseconds since the epoch. */
    public static long i() {
        return System.currentTimeMillis();
    }

    /** Hides the soft keyboard shown for view's window. */
    public static void p(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
