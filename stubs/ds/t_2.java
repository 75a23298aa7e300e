// Stand-in for kotlin.text.StringsKt__StringsKt under its R8 name (ds.t_2).
package ds;

import java.util.List;
import kotlin.text.StringsKt;

public final class t_2 {
    private t_2() {
    }

    /** split(text, delimiters) with ignoreCase = false, limit = 0 */
    public static List<String> F1(CharSequence text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** split(text, delimiters, ignoreCase, limit) with the defaults marked in `mask` (2 = ignoreCase, 4 = limit) */
    public static List<String> G1(CharSequence text, String[] delimiters, int limit, int mask) {
        return StringsKt.split(text, delimiters, false, (mask & 4) != 0 ? 0 : limit);
    }

    /** trim(CharSequence) */
    public static CharSequence O1(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** contains(CharSequence, CharSequence, ignoreCase) */
    public static boolean n1(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** contains(CharSequence, char) with ignoreCase = false */
    public static boolean o1(CharSequence text, char c) {
        return StringsKt.contains(text, c, false);
    }
}
