package ads;

import java.util.Locale;

/** The ad position an ad unit of the server's ad configuration names. */
public enum AdPosition {
    TOP,
    BOTTOM,
    INLINE,
    INTERSTITIAL;

    public static final Companion Companion = new Companion();

    /** Reads the value the server sends (any case); an unknown value throws IllegalArgumentException. */
    public static final class Companion {
        public AdPosition fromValue(String value) {
            return AdPosition.valueOf(value.trim().toUpperCase(Locale.US));
        }
    }
}
