/*
 * Either retries a step or shows a connection error dialog, depending on whether a network is
 * connected. The dialog's cancel listener and both buttons share one BooleanFlag, so only the
 * first of them to fire acts.
 */
package app.auth2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.component2.AppContainer;
import com.pacificmagazines.newidea.R;
import subscriptions.settings.RetryClickListener;

public final class ReachabilityErrorDialog extends ErrorDialogBase {

    public ReachabilityErrorDialog(Context context) {
        super(context);
    }

    public void retryOrShowError() {
        if (!NetworkUtils.isNetworkConnected()) {
            showError();

        } else if (retryCallback != null) {
            retryCallback.onRetry();
        }
    }

    /** Runs the retry step when online; offline it shows the connection error instead. */
    public void show() {
        retryOrShowError();
    }

    public void showError() {
        // In offline app mode, no error dialog is shown and callback is not invoked.
        if (AppContainer.getInstance().getComponent().appConfig.appMode.isOfflineMode) {
            return;
        }

        final BooleanFlag<Boolean> dismissed = new BooleanFlag<>(Boolean.FALSE);

        // A set error message replaces the default connection error text.
        String errorMsg = error == null ? context.getString(R.string.error_connection) : error;
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setMessage(errorMsg)
                .setCancelable(true)
                .setOnCancelListener(new AlertDialogBuilder(dismissed, this))
                .setNegativeButton(context.getString(R.string.btn_retry), new RetryClickListener(dismissed, this, 1))
                .setPositiveButton(context.getString(R.string.btn_cancel), new DialogClickListener(dismissed, this, 0));
        builder.show();
        // callback runs right after the dialog is shown, not when it closes.
        if (callback != null) {
            callback.invoke();
        }
    }
}
