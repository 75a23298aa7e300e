package dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.pacificmagazines.newidea.R;

import analytics.AnalyticsTracker2;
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
                .setPositiveButton(R.string.auto_translation_limit_replace, (d, which) -> callback.onConfirm())
                .setNegativeButton(R.string.btn_cancel, (d, which) -> callback.onCancel())
                .setOnCancelListener(d -> callback.onCancel())
                .create();
        dialog.show();
    }
}
