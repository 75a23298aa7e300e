package app.callbacks;

import java.util.ArrayList;
import java.util.List;

import app.component2.AppContainer;
import app.dialogs.TranslateLanguagePicker;
import app.feed.ArticleDataProvider;
import flow.FlowTitles;
import io.reactivex.functions.BiFunction;
import ralraro.RalraRoTextViewFragment;

/**
 * Kind 5 (account settings migration): zips the settings of the current account with those the
 * other service already has into the list still to be moved there. Kind 6 (text view): the language
 * picked in the translation picker; the original language (or the "show original" entry) shows the
 * articles as printed, any other translates them. The articles are then loaded again.
 */
public final class ShowOriginalAction implements BiFunction<Object, Object, Object>, TranslateLanguagePicker.LanguageSelectListener {
    public final Object target;
    public final Object value;
    public final int kind;

    public ShowOriginalAction(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Object apply(Object current, Object other) {
        if (kind != 5) {
            throw new IllegalStateException("ShowOriginalAction kind " + kind + " is no zipper");
        }
        List result = new ArrayList((List) current);
        result.removeAll((List) other);
        return result;
    }

    @Override
    public void onLanguageSelected(FlowTitles.FlowTitle language) {
        if (kind != 6) {
            throw new IllegalStateException("ShowOriginalAction kind " + kind + " is no language listener");
        }
        RalraRoTextViewFragment fragment = (RalraRoTextViewFragment) target;
        FlowTitles.FlowTitle original = (FlowTitles.FlowTitle) value;
        ArticleDataProvider provider = fragment.getDataProvider();
        boolean showOriginal = language == null || (original != null && original.code != null && original.code.equals(language.code));
        provider.selectedTranslation = showOriginal ? null : language;
        if (!showOriginal) {
            AppContainer.get().settings().preferences.edit().putString("last_used_translation_lang", language.code).apply();
        }
        fragment.reloadArticles(new DeferredRunnable(fragment, 3));
    }
}
