package progress;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/** Shows a progress dialog while a service is being set up; it is dismissed once the service comes. */
public final class ProgressPresenter {
    public Dialog progressDialog;

    public void show(Context context, CharSequence message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        progressDialog = dialog;
    }
}
