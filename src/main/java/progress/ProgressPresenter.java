package progress;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows a progress dialog while a service is being set up; it is dismissed once the service comes.
 * A set-up screen (e.g. the code entry screen), so its dialog is the screen's progressDialog.
 */
public class ProgressPresenter extends accountsetup.AccountSetupFragment {

    public void show(Context context, CharSequence message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(false);
        dialog.show();
        progressDialog = dialog;
    }
}
