package ht;

import java.util.List;

import app.auth2.LoadState;
import app.update.Helpers;

/**
 * Static helpers that R8 merged into one class: comparing two values, a subscription check,
 * turning an error into a failed load state and wrapping an error as a failed Kotlin Result.
 */
public final class a_2 {

    private a_2() {
    }

    /** Kotlin's compareValues(a, b): null sorts before any value. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int i(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }

    /**
     * Whether subscriptions holds an active subscription for one of cids (enabled too when
     * requireEnabled is set), with no further fallback list.
     */
    public static boolean w(List subscriptions, List cids, boolean requireEnabled) {
        return Helpers.hasActiveSubscription(subscriptions, cids, requireEnabled, null);
    }

    /**
     * A failed load state for error, keeping the data known so far: the message is the error's
     * message ("" when it has none); current is either that data or a load state holding it.
     */
    @SuppressWarnings("unchecked")
    public static <T> LoadState<T> n0(Throwable error, Object current) {
        String message = error.getMessage();
        T data = (T) (current instanceof LoadState ? ((LoadState<?>) current).data : current);
        return new LoadState.LoadStateFailure<>(message == null ? "" : message, false, data, false);
    }

    /** A failed Kotlin Result holding error (kotlin.ResultKt.createFailure). */
    public static Object k(Throwable error) {
        return kotlin.ResultKt.createFailure(error);
    }
}
