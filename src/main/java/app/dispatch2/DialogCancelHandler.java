package app.dispatch2;

import android.content.DialogInterface;

import app.download.Edition;

/**
 * Cancel buttons of confirmation dialogs, by kind.
 * Kind 0: the large-download confirmation was declined: the dialog closes and the edition is not
 * downloaded (the download action is not run).
 */
public final class DialogCancelHandler implements DialogInterface.OnClickListener {

    public final Edition edition;
    public final int kind;

    public DialogCancelHandler(Edition edition, int kind) {
        this.edition = edition;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
            default:
                dialog.dismiss();
        }
    }
}
