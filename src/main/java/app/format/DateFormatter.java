package app.format;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats dates the way the XML command API writes them ("yyyy-MM-dd"). */
public final class DateFormatter {
    public String format(Date date) {
        // A new format per call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}
