package codes;

import app.auth.DeviceAuthorizer;
import progress.ProgressPresenter;

/**
 * Entry of an access code for a service. Each code that comes in is checked by checker for the
 * service of args (ResultConsumer kind 20); the progress dialog is closed when the check ends,
 * by either outcome (CallbackConsumer kind 16, app.bundles.CallbackDispatcher kind 22).
 */
public class CodeEntryFragment extends ProgressPresenter {
    /** The screen's arguments: the service the code is for. */
    public static class Args {
        public final String serviceName;

        public Args(String serviceName) {
            this.serviceName = serviceName;
        }
    }

    public DeviceAuthorizer checker;
    public Args args;
}
