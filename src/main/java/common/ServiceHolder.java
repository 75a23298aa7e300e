package common;

/**
 * A shared string helper the account states use for their toString: appends a value and a closing
 * character to a builder and returns the text.
 */
public final class ServiceHolder {
    private ServiceHolder() {
    }

    public static String build(StringBuilder builder, String value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** The same as build, under the name the settings classes use. */
    public static String close(StringBuilder builder, String value, char end) {
        return build(builder, value, end);
    }
}
