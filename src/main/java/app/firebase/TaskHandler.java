package app.firebase;

/** Receives the outcome of a Firebase task: its result, or the exception it failed with. */
public interface TaskHandler {
    void handleResult(Object result);

    void handleError(Exception error);
}
