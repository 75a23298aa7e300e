// Stand-in for kotlin.text.StringsKt__StringsJVMKt under its R8 name (ds.p_2).
package ds;

import kotlin.text.StringsKt;

public final class p_2 {
    private p_2() {
    }

    /** equals(String, String, ignoreCase) */
    public static boolean f1(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** startsWith(String, String, ignoreCase) */
    public static boolean m1(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
