/*
 * Holds one saved auto-translation pair of language codes. It has value equality so it can live in
 * sets, and a "from-to" string form used when pairs are persisted.
 */
package app.autotranslate;

import kotlin.jvm.internal.Intrinsics;

public final class LanguagePair {
    public final String sourceLanguage;
    public final String targetLanguage;

    public LanguagePair(String from, String to) {
        sourceLanguage = from;
        targetLanguage = to;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LanguagePair)) return false;

        LanguagePair pair = (LanguagePair) other;
        if (!Intrinsics.areEqual(sourceLanguage, pair.sourceLanguage)) return false;
        if (!Intrinsics.areEqual(targetLanguage, pair.targetLanguage)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines both codes as source * 31 + target, so en-fr and fr-en hash differently. Both
        // fields must be non-null here, although equals accepts nulls.
        int res = sourceLanguage.hashCode();
        res = res * 31 + targetLanguage.hashCode();
        return res;
    }

    @Override
    public final String toString() {
        // For example, "en" and "fr" give "en-fr".
        return sourceLanguage+'-'+targetLanguage;
    }
}
