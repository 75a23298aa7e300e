package app.auth2;

import android.content.Context;

/**
 * Base of the objects that report a failed server step to the user in a dialog (the device
 * authorizer, the "no connection" dialog): the context the dialogs are built in, the error text to
 * show, and the callbacks the dialog buttons run.
 */
public class ErrorDialogBase {

    /** Runs when the user asks to try again. */
    public interface RetryListener {
        void onRetry();
    }

    /** Runs when the user cancels the error dialog. */
    public interface Listener {
        void onCancel();
    }

    /** Told in silent mode, where no dialog of its own is shown, to show its own. */
    public interface Callback {
        void ensureDialogShown();
    }

    /** Runs when the dialog flow is closed without a result. */
    public interface DismissCallback {
        void onDismiss();
    }

    /** Starts the guarded step again (used when the error asks to sign in). */
    public interface ActionCallback {
        void perform();
    }

    public final Context context;
    /** The error text to show; null shows the default connection error text. */
    public String error;
    public RetryListener retryCallback;
    public Listener cancelCallback;
    public Callback dismissListener;
    public DismissCallback dismissCallback;
    public ActionCallback listener;
    /** Told each time an error has been shown. */
    public kotlin.jvm.functions.Function0<kotlin.Unit> callback;

    public ErrorDialogBase(Context context) {
        this.context = context;
    }
}
