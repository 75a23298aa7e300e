package app.actions;

import app.auth.DeviceAuthorizer;
import app.auth2.ErrorDialogBase;

/**
 * What a "Retry" button of an error dialog runs; kind picks the step. Kind 5 starts the device
 * authorization of its DeviceAuthorizer again. target is the owner of the step (read by the
 * service chooser to build its dialog in the owner's context).
 */
public final class RetryAction implements ErrorDialogBase.RetryListener, io.reactivex.functions.Action {
    public final Object target;
    public final int kind;

    public RetryAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onRetry() {
        switch (kind) {
            case 5:
                ((DeviceAuthorizer) target).authorize();
                return;
            default:
                throw new IllegalStateException("No retry step of kind " + kind);
        }
    }

    @Override
    public void run() {
        onRetry();
    }
}
