package i9;

import app.reading.SubscriptionViewModel;
import id.Subscription;

/** An action of an error dialog; kind 2: ask for the subscription again (retry). */
public final class ActionDispatcher implements Runnable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public ActionDispatcher(Object target, Object argument, int kind) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((SubscriptionViewModel) target).fetchSubscription((Subscription) argument);
    }
}
