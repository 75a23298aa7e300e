package app.translation;

/** Machine translation of article texts. */
public final class Translator {
    private Translator() {
    }

    /** A target language of a translation, named by its ISO code. */
    public static final class Language {
        public final String code;

        public Language(String code) {
            this.code = code;
        }
    }
}
