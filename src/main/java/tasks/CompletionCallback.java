package tasks;

/**
 * Told when a piece of work has finished: exception is null on success, else the failure.
 */
public interface CompletionCallback {

    void onComplete(Exception exception);
}
