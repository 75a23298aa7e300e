package app.auth;

import android.content.DialogInterface;

/** "OK" of an information dialog: closes it. */
public final class OkListener implements DialogInterface.OnClickListener {
    public static final OkListener INSTANCE = new OkListener();

    private OkListener() {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
