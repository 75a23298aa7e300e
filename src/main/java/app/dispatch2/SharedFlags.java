/*
 * Holds the process-wide AtomicBoolean initialized, which starts false.
 */
package app.dispatch2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SharedFlags {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
}
