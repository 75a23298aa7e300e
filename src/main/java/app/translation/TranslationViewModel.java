package app.translation;

import androidx.lifecycle.ViewModel;

/** The view model of the translation screen (AppComponentImpl's view model map). */
public final class TranslationViewModel extends ViewModel {
}
