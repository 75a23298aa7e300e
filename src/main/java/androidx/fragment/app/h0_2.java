package androidx.fragment.app;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/** Helpers that R8 outlined from the app's data classes, toString methods and text formatting. */
public final class h0_2 {

    private h0_2() {
    }

    /** One step of a data-class hashCode over an int: (hash + Integer.hashCode(value)) * multiplier. */
    public static int a(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    /** Appends first, second and third to builder and returns the text. */
    public static String d(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /** Ends a toString builder with a boolean value and the closing character. */
    public static String e(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /**
     * String.format(format, *args) over the first count arguments. message is the text a null
     * result would be reported with.
     */
    public static String f(Object[] args, int count, String format, String message) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, message);
        return result;
    }
}
