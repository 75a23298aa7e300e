package app.catalog2;

import com.google.gson.JsonElement;

import app.dialogs.CollectionEditDialog;
import app.dialogs.CollectionsAdapter;
import io.reactivex.functions.Consumer;

/** Kind 10: the collections were loaded again; the dialog lists them and goes back to the list. */
public final class ReloadSuccess implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public ReloadSuccess(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 10: {
                CollectionEditDialog dialog = (CollectionEditDialog) target;
                dialog.dismissProgress();
                dialog.collectionsModel = dialog.controller.toModel((JsonElement) value);
                dialog.bookmarkList.setAdapter(new CollectionsAdapter(dialog, dialog.collectionsModel));
                dialog.showBookmarks();
                dialog.showContent();
                break;
            }
            default:
                throw new IllegalStateException("No consumer for kind " + kind);
        }
    }
}
