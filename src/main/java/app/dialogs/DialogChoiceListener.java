package app.dialogs;

import android.content.DialogInterface;

import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;

import java.util.List;

import app.component2.AppContainer;
import flow.FlowTitles;

/**
 * Dialog choices. Kind 0: deleting a collection was confirmed (first: the dialog, second: the
 * collection, third: what runs after). Kind 1: a language was picked in the translate dialog
 * (first: the picker, second: the listed languages); it is remembered as the last one used.
 */
public final class DialogChoiceListener implements DialogInterface.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public DialogChoiceListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                ((CollectionEditDialog) first).deleteCollection((Collection) second, (Runnable) third, true);
                break;
            case 1: {
                TranslateLanguagePicker picker = (TranslateLanguagePicker) first;
                FlowTitles.FlowTitle title = ((List<FlowTitles.FlowTitle>) second).get(which);
                picker.selectedIndex = which;
                AppContainer.get().settings().preferences.edit().putString("last_used_translation_lang", title.code).apply();
                if (picker.listener != null) {
                    picker.listener.onLanguageSelected(title);
                }
                break;
            }
            default:
                throw new IllegalStateException("No listener for kind " + kind);
        }
    }
}
