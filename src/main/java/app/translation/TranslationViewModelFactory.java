package app.translation;

import javax.inject.Provider;

/** Makes a new TranslationViewModel on every get(); it needs no arguments, so one instance serves all. */
public final class TranslationViewModelFactory implements Provider<TranslationViewModel> {

    public static final class InstanceHolder {
        public static final TranslationViewModelFactory INSTANCE = new TranslationViewModelFactory();
    }

    @Override
    public TranslationViewModel get() {
        return new TranslationViewModel();
    }
}
