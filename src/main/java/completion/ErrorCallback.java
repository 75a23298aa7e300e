package completion;

import results.DataResult;

/** Told once how a piece of work ended: succeed with its result, or fail with the exception. */
public interface ErrorCallback {

    void succeed(DataResult result);

    void fail(Exception exception);
}
