package app.dispatch2;

import io.reactivex.functions.Consumer;
import logging.Log2;

/** Error ends of bus subscriptions: the error is logged and the subscription ends. */
public final class ErrorHandlers {
    private ErrorHandlers() {
    }

    public static final Consumer<Throwable> ON_ERROR = error -> Log2.Logger.error(error);
}
