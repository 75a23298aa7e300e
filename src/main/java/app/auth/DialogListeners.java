package app.auth;

import android.content.DialogInterface;

/** Dialog buttons that only close their dialog (CANCEL and dismiss are the same listener). */
public final class DialogListeners {
    public static final DialogInterface.OnClickListener CANCEL = (dialog, which) -> dialog.dismiss();
    public static final DialogInterface.OnClickListener dismiss = CANCEL;

    private DialogListeners() {
    }
}
