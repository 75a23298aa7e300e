package app.actions;

import app.auth.DeviceAuthorizer;
import app.auth2.ErrorDialogBase;

/**
 * What a "Retry" button of an error dialog runs; kind picks the step. Kind 1 unsubscribes the
 * subscriptions list's item (SplashFragment). Kind 5 starts the device
 * authorization of its DeviceAuthorizer again. target is the owner of the step (read by the
 * service chooser to build its dialog in the owner's context).
 */
public final class RetryAction implements ErrorDialogBase.RetryListener, io.reactivex.functions.Action {
    public final Object target;
    /** What the step works on (kind 1: the DialogItem to unsubscribe from); null for the others. */
    public final Object argument;
    public final int kind;

    public RetryAction(Object target, int kind) {
        this(target, null, kind);
    }

    public RetryAction(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void onRetry() {
        switch (kind) {
            case 1:
                // the subscriptions list: the server is reachable, so the unsubscribe goes ahead
                ((app.ui.SplashFragment) target).unsubscribe((items.DialogItem) argument);
                return;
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
