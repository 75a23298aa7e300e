package app.functions;

import java.util.List;

import kotlin.Pair;

/** Pairs the subscription status of a service with its active user bundles. */
public final class SubscriptionStatusZipper implements fo.c_2<Object, List<?>, Pair<Object, List<?>>> {
    public static final SubscriptionStatusZipper INSTANCE = new SubscriptionStatusZipper();

    private SubscriptionStatusZipper() {
    }

    @Override
    public Pair<Object, List<?>> f(Object status, List<?> bundles) {
        return new Pair<>(status, bundles);
    }
}
