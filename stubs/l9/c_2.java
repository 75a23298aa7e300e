// Stand-in for the R8 name of Crashlytics' BlockingAnalyticsEventLogger (Crashlytics is not on the class path):
// logEvent hands the event to the origin logger and waits (at most 500 ms) for analytics to report "_ae" back.
package l9;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class c_2 {
    private final j2.i_2 logger;
    private CountDownLatch latch;

    public c_2(j2.i_2 logger) {
        this.logger = logger;
    }

    public void logEvent(String name, Bundle params) {
        CountDownLatch wait = new CountDownLatch(1);
        synchronized (this) {
            latch = wait;
        }
        logger.logEvent(name, params);
        try {
            wait.await(500, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        synchronized (this) {
            latch = null;
        }
    }

    public void onEvent(String name, Bundle params) {
        CountDownLatch wait;
        synchronized (this) {
            wait = latch;
        }
        if (wait != null && "_ae".equals(name)) {
            wait.countDown();
        }
    }
}
