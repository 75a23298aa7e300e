package app.articlemenu;

/**
 * Gives the translated language ISO code and accepts the translation callback.
 */
public interface TranslationTarget {
    String getTranslatedLanguageIso();

    void setTranslationCallback(flow.FlowTitles.FlowTitle callback);

    /** Shows the target's article in the translation given. */
    void applyTranslation(translation.TranslationManager.Translation translation);

}
