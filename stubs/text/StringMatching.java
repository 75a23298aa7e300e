// Stand-in for kotlin.text.StringsKt.equals(String, String, ignoreCase) under the alias StringMatching; hands on to the
// Kotlin stdlib.
package text;

public final class StringMatching {
    private StringMatching() {
    }

    public static boolean matches(String first, String second, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(first, second, ignoreCase);
    }
}
