package common;

import java.util.concurrent.Callable;

import app.books.AccountManager;
import app.books.AccountSettingsStore;

/** Background loads, by kind. */
public final class IndexedCallable implements Callable<Object> {
    public final Object target;
    public final int kind;

    public IndexedCallable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 5:
                // The account settings kept from the last client configuration.
                return AccountSettingsStore.load(((AccountManager) target).context);
            default:
                throw new IllegalStateException("No load of kind " + kind);
        }
    }
}
