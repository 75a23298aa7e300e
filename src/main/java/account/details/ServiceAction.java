package account.details;

import com.evsanor.pressreader.android.core.Service;

import app.bundles.DispatchRunnable;
import io.reactivex.functions.Action;

/**
 * Work on an account's service run as an Rx action; kind picks it. Kind 4 signs out of the service
 * (the same sign-out as DispatchRunnable kind 4: accounts are cleared when no service remains).
 */
public final class ServiceAction implements Action {
    public final Service service;
    public final int kind;

    public ServiceAction(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                new DispatchRunnable(service, 4).run();
                return;
            default:
                throw new IllegalStateException("unknown service action " + kind);
        }
    }
}
