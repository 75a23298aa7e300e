package app.dialogs;

import android.content.DialogInterface;

/**
 * Dismiss listeners of the dialogs here. Kind 0: the collection dialog closed; its requests end.
 * Kind 1: the language picker closed; its requests end.
 */
public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final Object target;
    public final int kind;

    public DismissHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (kind) {
            case 0: {
                CollectionEditDialog editDialog = (CollectionEditDialog) target;
                editDialog.dismissProgress();
                editDialog.disposables.d();
                break;
            }
            case 1:
                ((TranslateLanguagePicker) target).disposables.d();
                break;
            default:
                throw new IllegalStateException("No listener for kind " + kind);
        }
    }
}
