package app.dialogs;

import io.reactivex.functions.Consumer;

/** Kind 1: saving the article into its collections failed; the progress goes, the error shows. */
public final class BuildErrorConsumer implements Consumer<Throwable> {
    public final CollectionEditDialog dialog;
    public final int kind;

    public BuildErrorConsumer(CollectionEditDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 1:
                dialog.dismissProgress();
                dialog.showError(error);
                break;
            default:
                throw new IllegalStateException("No consumer for kind " + kind);
        }
    }
}
