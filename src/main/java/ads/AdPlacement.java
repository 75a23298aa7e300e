package ads;

import java.util.Locale;

/** The ad placement an ad unit of the server's ad configuration names. */
public enum AdPlacement {
    ARTICLE,
    ISSUE,
    HOME,
    FEED;

    public static final Companion Companion = new Companion();

    /** Reads the value the server sends (any case); an unknown value throws IllegalArgumentException. */
    public static final class Companion {
        public AdPlacement fromValue(String value) {
            return AdPlacement.valueOf(value.trim().toUpperCase(Locale.US));
        }
    }
}
