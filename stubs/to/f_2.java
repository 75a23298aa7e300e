// Stand-in for io.reactivex.internal.subscriptions.SubscriptionHelper under its R8 name to.f_2.
package to;

import org.reactivestreams.Subscription;

public final class f_2 {
    private f_2() {
    }

    /** SubscriptionHelper.cancel(field): cancels the held subscription; the R8 code passes the subscriber itself. */
    public static boolean cancel(Subscription subscription) {
        subscription.cancel();
        return true;
    }
}
