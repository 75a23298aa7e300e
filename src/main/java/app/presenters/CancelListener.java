package app.presenters;

import android.content.DialogInterface;

import app.dialogs.CollectionEditDialog;

/** Kind 2: the progress of the collection dialog was cancelled; its running requests end. */
public final class CancelListener implements DialogInterface.OnCancelListener {
    public final Object target;
    public final int kind;

    public CancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        switch (kind) {
            case 2: {
                CollectionEditDialog editDialog = (CollectionEditDialog) target;
                editDialog.disposables.d();
                editDialog.progressDialog = null;
                break;
            }
            default:
                throw new IllegalStateException("No listener for kind " + kind);
        }
    }
}
