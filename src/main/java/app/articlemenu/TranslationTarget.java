package app.articlemenu;

/**
 * Gives the translated language ISO code and accepts the translation callback.
 */
public interface TranslationTarget {
    String getTranslatedLanguageIso();

    void setTranslationCallback(flow.FlowTitles.FlowTitle callback);

}
