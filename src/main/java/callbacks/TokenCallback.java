package callbacks;

import com.google.gson.JsonElement;

import app.books.AccountManager;

/** Ends of background loads that pass a value on (or drop a failure), by kind. */
public final class TokenCallback implements fo.b_2<Object, Throwable> {
    public final Object target;
    public final int kind;

    public TokenCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void o(Object value, Throwable error) {
        switch (kind) {
            case 6:
                // Stored account settings: published unless fresh ones came first. Without stored
                // settings (error) the providers stay empty until the client configuration arrives.
                AccountManager manager = (AccountManager) target;
                if (value != null && manager.settingsSubject.v() == null) {
                    manager.settingsSubject.c((JsonElement) value);
                }
                break;
            default:
                throw new IllegalStateException("No callback of kind " + kind);
        }
    }
}
