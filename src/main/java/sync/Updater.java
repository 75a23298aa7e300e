package sync;

/** Updates of a service's data on the server (e.g. a subscription change). */
public final class Updater {

    private Updater() {
    }

    /** Hears how an update ended: the server's message on success, or a failure. */
    public interface Listener {
        void onSuccess(String message);

        void onFailure();
    }
}
