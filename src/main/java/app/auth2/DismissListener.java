/*
 * Dialog click listeners that only dismiss the dialog. The four shared instances differ by kind,
 * and kinds 2 and higher first read a static field of another class before dismissing.
 */
package app.auth2;

import android.content.DialogInterface;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import app.ui.InfoDialog;

public final class DismissListener implements DialogInterface.OnClickListener {

    /**
     * One shared instance per kind, since the listener holds no state beyond kind.
     */
    public static final DismissListener DISMISS_0 = new DismissListener(0);
    public static final DismissListener DISMISS_1 = new DismissListener(1);
    public static final DismissListener DISMISS_2 = new DismissListener(2);
    public static final DismissListener DISMISS_3 = new DismissListener(3);

    public final int kind;

    public DismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                dialog.dismiss();
                break;
            }
            case 1: {
                dialog.dismiss();
                break;
            }
            case 2: {
                // reading the static field makes sure the owning class is initialized
                int viewMode = BaseCommentsThreadView.DEFAULT_ID;
                dialog.dismiss();
                break;
            }
            default: {
                // As in kind 2, reading InfoDialog.mode initializes that class, if needed, before
                // the dialog closes.
                int mode = InfoDialog.mode;
                dialog.dismiss();
                break;
            }
        }

    }
}
