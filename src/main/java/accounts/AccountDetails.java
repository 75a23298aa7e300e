package accounts;

import android.content.DialogInterface;

/** Dialog listeners shared by the account and access dialogs. */
public final class AccountDetails {
    /** The OK button of an information dialog: it only closes the dialog. */
    public static final DialogInterface.OnClickListener DISMISS_LISTENER = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    };

    private AccountDetails() {
    }
}
