package text;

/** Text helpers. */
public final class Strings {
    private Strings() {
    }

    /** The text with every occurrence of target replaced (a null text stays null). */
    public static String replace(String text, String target, String replacement) {
        if (text == null || target == null || target.isEmpty()) {
            return text;
        }
        return text.replace(target, replacement != null ? replacement : "null");
    }
}
