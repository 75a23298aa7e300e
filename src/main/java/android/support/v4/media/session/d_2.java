package android.support.v4.media.session;

import logging.Log2;

/** StringBuilder sequences that R8 outlined from the app's toString, request and log code. */
public final class d_2 {

    private d_2() {
    }

    /** Ends a toString builder with an int value and the closing character. */
    public static String b(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Appends first and second to builder and returns the text. */
    public static String d(StringBuilder builder, String first, String second) {
        builder.append(first);
        builder.append(second);
        return builder.toString();
    }

    /** Starts a builder holding first followed by second. */
    public static StringBuilder f(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }

    /** Sets the logger's tag and starts a message builder with prefix. */
    public static StringBuilder h(Log2.Logger logger, String tag, String prefix) {
        logger.tag(tag);
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        return builder;
    }
}
