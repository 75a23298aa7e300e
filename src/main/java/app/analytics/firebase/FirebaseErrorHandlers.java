package app.analytics.firebase;

import io.reactivex.functions.Consumer;
import logging.Log2;

/** Error ends of subscriptions whose failure is only logged. */
public final class FirebaseErrorHandlers {
    private FirebaseErrorHandlers() {
    }

    public static final Consumer<Throwable> ON_ERROR = error -> Log2.Logger.error(error);
}
