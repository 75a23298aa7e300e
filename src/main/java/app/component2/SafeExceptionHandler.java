/*
 * Uncaught-exception handler that restores a saved default handler, logs the throwable and
 * forwards it to the thread's group. Any exception from that forwarding is logged rather than
 * rethrown.
 */
package app.component2;

import java.util.Objects;

import logging.Logger;

public final class SafeExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    @Override
    public final void uncaughtException(Thread thread, Throwable ex) {
        // With the standard ThreadGroup, forwarding ends at the default handler, so restoring it
        // first sends the exception to defaultHandler instead of back here.
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        Object[] args = new Object[0];
        Logger.tree.error(ex, "UncaughtException", args);
        try {
            // A thread that has terminated has a null group; requireNonNull then throws, and the
            // catch below logs it.
            ThreadGroup threadGroup = thread.getThreadGroup();
            Objects.requireNonNull(threadGroup);
            threadGroup.uncaughtException(thread, ex);
        } catch (Exception e) {
            Object[] errorArgs = new Object[0];
            Logger.tree.error(e, "UncaughtException", errorArgs);
        }
    }

    public SafeExceptionHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }
}
