package app.auth;

import app.dialogs.CollectionEditDialog;
import io.reactivex.functions.Consumer;

/** Kind 13: reloading the collections failed; the progress goes and the error is shown. */
public final class ErrorHandler implements Consumer<Throwable> {
    public final Object target;
    public final int kind;

    public ErrorHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 13: {
                CollectionEditDialog dialog = (CollectionEditDialog) target;
                dialog.dismissProgress();
                dialog.showError(error);
                break;
            }
            default:
                throw new IllegalStateException("No consumer for kind " + kind);
        }
    }
}
