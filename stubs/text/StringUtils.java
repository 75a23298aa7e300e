// Stand-in for kotlin.text.StringsKt under the alias text.StringUtils (split with the compiler's
// default-argument mask, as the callers pass it) plus the empty check the callers use.
package text;

import java.util.List;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    /** StringsKt.split$default: bit 2 of mask means ignoreCase is default (false), bit 4 that limit is default (0). */
    public static List<String> split(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
