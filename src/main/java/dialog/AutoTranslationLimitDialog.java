package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.pacificmagazines.newidea.R;

import analytics.AnalyticsTracker2;
import app.autotranslate.AutoTranslationRepository;
import app.autotranslate.LanguagePair;
import app.component2.AppContainer;
import flow.FlowTitles;

/**
 * Shown when automatic translation is switched on for one more language pair than the user may
 * keep: confirming replaces the oldest pair, cancelling leaves the pairs as they are.
 */
public final class AutoTranslationLimitDialog {
    /** The answer to the dialog. */
    public interface Callback {
        void onCancel();

        void onConfirm();
    }

    /** The pair to switch on: from the source language into the target language. */
    public static final class Languages {
        public final FlowTitles.FlowTitle source;
        public final FlowTitles.FlowTitle target;

        public Languages(FlowTitles.FlowTitle source, FlowTitles.FlowTitle target) {
            this.source = source;
            this.target = target;
        }
    }

    /** The flow the dialog was opened from, for analytics. */
    public AnalyticsTracker2.FlowType flowType;

    public final void show(Context context, Languages languages, AnalyticsTracker2.FlowType flowType, final Callback callback) {
        this.flowType = flowType;
        String source = languages.source != null ? languages.source.name : "";
        String target = languages.target != null ? languages.target.name : "";
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.auto_translation_limit_title)
                .setMessage(context.getString(R.string.auto_translation_limit_message, source, target))
                .setPositiveButton(R.string.auto_translation_limit_replace, (d, which) -> {
                    replaceOldestPair(languages);
                    callback.onConfirm();
                })
                .setNegativeButton(R.string.btn_cancel, (d, which) -> callback.onCancel())
                .setOnCancelListener(d -> callback.onCancel())
                .create();
        dialog.show();
    }

    /**
     * Gives up the first saved pair for the new one (the saved pairs keep no dates, so the first
     * one stands for the oldest); saving the new pair also switches auto translation back on.
     */
    private static void replaceOldestPair(Languages languages) {
        if (languages.source == null || languages.target == null) {
            return;
        }
        AutoTranslationRepository repository = AppContainer.getInstance().translationModule.autoTranslationRepository;
        java.util.Iterator<LanguagePair> saved = repository.userSettings.getAutoTranslationPairs().iterator();
        if (saved.hasNext()) {
            repository.userSettings.removeAutoTranslationPair(saved.next());
        }
        repository.replaceAutoTranslation(languages.source, languages.target);
    }
}
