package translation;

import java.io.Serializable;

/** Translations of articles as the reading screens pass them on. */
public final class TranslationManager {
    private TranslationManager() {
    }

    /** An article shown in another language: from which language into which. */
    public static final class Translation implements Serializable {
        public final String articleId;
        public final String fromLanguage;
        public final String toLanguage;

        public Translation(String articleId, String fromLanguage, String toLanguage) {
            this.articleId = articleId;
            this.fromLanguage = fromLanguage;
            this.toLanguage = toLanguage;
        }
    }
}
