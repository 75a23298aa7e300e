package app.dialogs;

import io.reactivex.functions.Consumer;

/**
 * Kind 0: the collections could not be loaded; the error is shown and the dialog closes.
 * Kind 1: an article's collections changed; the save button follows the ticks.
 * Kind 2: deleting a collection failed; the progress goes and the error is shown.
 */
public final class ErrorCallback implements Consumer<Object> {
    public final CollectionEditDialog dialog;
    public final int kind;

    public ErrorCallback(CollectionEditDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                dialog.showError((Throwable) value);
                dialog.dismissDialog();
                break;
            case 1:
                dialog.updateSaveButton();
                break;
            case 2:
                dialog.dismissProgress();
                dialog.showError((Throwable) value);
                break;
            default:
                throw new IllegalStateException("No consumer for kind " + kind);
        }
    }
}
