package android.support.v4.media;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.auth2.LoadState;

/**
 * Helpers that R8 outlined from the app's view models and data classes: resetting a load state
 * holder, a hash step over a list, and two string joins.
 */
public final class b_2 {

    private b_2() {
    }

    /** One step of a data-class hashCode over a list: (hash + list's hash) * multiplier; null adds 0. */
    public static int a(List<?> list, int hash, int multiplier) {
        return (hash + (list == null ? 0 : list.hashCode())) * multiplier;
    }

    /** Joins first, separator and second, as first + separator + second. */
    public static String f(String first, String separator, String second) {
        return first + separator + second;
    }

    /** Ends a toString builder: appends value and the closing character, and returns the text. */
    public static String g(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** Puts the holder back to the idle load state. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void i(MutableLiveData state) {
        state.setValue(new LoadState.LoadStateIdle<>());
    }
}
