package e9;

/** Static text check that R8 moved into this package (named by the code that calls it). */
public final class StringChecks {

    private StringChecks() {
    }

    /** True when text is not null and holds at least one character that is not whitespace. */
    public static boolean hasText(CharSequence text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return true;
            }
        }
        return false;
    }
}
