package app.dispatch2;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.reading.nativeflow.views.ArticleToolsBlock;
import com.pacificmagazines.newidea.R;

import app.autotranslate.TranslatedPopup;
import app.dialogs.CollectionEditDialog;
import bus.EventBus;
import events.CollectionsChanged;

/**
 * Click listeners (R8 lambda group). Kind 3: the toolbar's back arrow of a fragment goes back.
 * Kind 6: the disclaimer of the translated popup shows the machine translation notice. Kind 22:
 * the collection dialog creates the collection named in its form. Kind 24: the bookmark tool of an
 * article's tool bar.
 */
public final class ListenClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ListenClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3:
                ((Fragment) target).requireActivity().onBackPressed();
                break;
            case 6: {
                TranslatedPopup popup = (TranslatedPopup) target;
                new AlertDialog.Builder(view.getContext())
                        .setMessage(R.string.translation_disclaimer)
                        .setPositiveButton(android.R.string.ok, null)
                        .show();
                popup.dismiss();
                break;
            }
            case 22:
                createCollection((CollectionEditDialog) target);
                break;
            case 24:
                ((ArticleToolsBlock.ToolsListener) target).onBookmark();
                break;
            default:
                throw new IllegalStateException("No listener for kind " + kind);
        }
    }

    /** An empty name is refused in the form; otherwise the collection is created and listed. */
    static void createCollection(final CollectionEditDialog dialog) {
        CharSequence text = dialog.labelNameInput.getEditText() != null ? dialog.labelNameInput.getEditText().getText() : null;
        final String name = text != null ? text.toString().trim() : "";
        if (TextUtils.isEmpty(name)) {
            dialog.labelNameInput.setError(dialog.getContext().getString(R.string.collection_name_required));
            return;
        }
        dialog.labelNameInput.setError(null);
        dialog.showProgress();
        dialog.disposables.c(dialog.controller.createCollection(name, dialog.makePublicCheckBox.isChecked())
                .u(do_.a_2.a())
                .D(collection -> {
                    dialog.dismissProgress();
                    dialog.hideKeyboard();
                    EventBus.instance.post(new CollectionsChanged());
                    dialog.reloadCollections();
                }, error -> {
                    dialog.dismissProgress();
                    dialog.showError(error);
                }));
    }
}
