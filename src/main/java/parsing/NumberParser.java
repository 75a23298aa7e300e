package parsing;

/** Lenient number parsing for configuration values. */
public final class NumberParser {
    private NumberParser() {
    }

    /** The trimmed text as an int, or defaultValue when it is null, empty or not a number. */
    public static int parseInt(String text, int defaultValue) {
        if (text == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
