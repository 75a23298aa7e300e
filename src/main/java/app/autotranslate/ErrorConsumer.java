/*
 * Provides shared RxJava error consumers that differ only by an int kind chosen at construction.
 * Each shared instance fixes one behaviour: ignore, log, log at debug level, or clear
 * UserSession.isUpdating. Every value passed in is cast to Throwable.
 */
package app.autotranslate;

import io.reactivex.functions.Consumer;

import logging.Log2;

import session.UserSession;

public final class ErrorConsumer implements Consumer {
    public static final ErrorConsumer IGNORE_ERRORS = new ErrorConsumer(0);
    public static final ErrorConsumer LOG_ERROR = new ErrorConsumer(1);
    public static final ErrorConsumer LOG_ERROR_DEBUG = new ErrorConsumer(2);
    public static final ErrorConsumer SHOW_ERROR = new ErrorConsumer(3);
    public static final ErrorConsumer DISABLE_UPDATES = new ErrorConsumer(4);
    public static final ErrorConsumer SHOW_ERROR_DEFAULT = new ErrorConsumer(5);

    public final int kind;

    public ErrorConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object value) {
        // Kinds 1, 3 and every value not listed (such as 5) go to Log2.logError. Kind 0 does
        // nothing. Kind 4 only resets the session flag and does not log.
        switch(this.kind) {
            case 0: {
                Throwable it = (Throwable) value;

                break;
            }
            case 1: {
                Log2.logError((Throwable) value);
                break;
            }
            case 2: {
                Throwable it = (Throwable) value;
                Log2.tree.debug(it);
                break;
            }
            case 3: {
                Log2.logError((Throwable) value);
                break;
            }
            case 4: {
                Throwable e = (Throwable) value;
                UserSession.isUpdating = false;
                break;
            }
            default: {
                Log2.logError((Throwable) value);
                break;
            }
        }
    }
}
