package newspaper;

import java.util.Locale;

/**
 * Language codes as the content server and its pages expect them. Android still reports some
 * languages under their old ISO 639 codes (Locale.getLanguage gives "iw" for Hebrew, "in" for
 * Indonesian, "ji" for Yiddish); these are turned into the current ones.
 */
public final class LanguageCodes {
    private LanguageCodes() {
    }

    public static String normalize(String language) {
        if (language == null) {
            return null;
        }
        String code = language.toLowerCase(Locale.ROOT);
        switch (code) {
            case "iw":
                return "he";
            case "in":
                return "id";
            case "ji":
                return "yi";
            default:
                return code;
        }
    }
}
