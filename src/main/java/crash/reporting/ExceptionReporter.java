/*
 * The contract for components that take a throwable and report it.
 */
package crash.reporting;

public interface ExceptionReporter {
    void recordException(Throwable throwable);
}
