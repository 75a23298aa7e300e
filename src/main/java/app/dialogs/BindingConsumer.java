package app.dialogs;

import collections.CollectionsModel;
import io.reactivex.functions.Consumer;

/**
 * Kind 0: the collections were loaded; the dialog lists them with the article's ones ticked.
 * Kind 1: the collections changed elsewhere; the dialog loads them again.
 */
public final class BindingConsumer implements Consumer<Object> {
    public final CollectionEditDialog dialog;
    public final int kind;

    public BindingConsumer(CollectionEditDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                dialog.collectionsModel = (CollectionsModel) value;
                dialog.bookmarkList.setAdapter(new CollectionsAdapter(dialog, dialog.collectionsModel));
                dialog.showContent();
                break;
            case 1:
                dialog.reloadCollections();
                break;
            default:
                throw new IllegalStateException("No consumer for kind " + kind);
        }
    }
}
