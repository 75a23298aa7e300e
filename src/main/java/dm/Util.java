package dm;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** Small parsing and formatting helpers. */
public final class Util {
    private Util() {
    }

    /** Date and time as the logs show them. */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /** The number in the text, or the fallback when there is none. */
    public static long parseInt(String text, long fallback) {
        if (text == null) {
            return fallback;
        }
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
