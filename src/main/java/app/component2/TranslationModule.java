package app.component2;

import app.autotranslate.AutoTranslationRepository;

/** The auto-translation objects the reading screens share (the one repository of the switches). */
public final class TranslationModule {

    public final AutoTranslationRepository autoTranslationRepository;
    /** The same repository, under the name the text view reads. */
    public final AutoTranslationRepository repository;

    public TranslationModule(AutoTranslationRepository autoTranslationRepository) {
        this.autoTranslationRepository = autoTranslationRepository;
        this.repository = autoTranslationRepository;
    }
}
