package account;

import com.google.gson.JsonElement;

/** What the account screen shows: loading, the account as the server gave it, or the error. */
public abstract class AccountState {

    public static final class Loading extends AccountState {
    }

    public static final class Loaded extends AccountState {
        public final JsonElement account;

        public Loaded(JsonElement account) {
            this.account = account;
        }
    }

    public static final class ErrorState extends AccountState {
        public final Throwable error;

        public ErrorState(Throwable error) {
            this.error = error;
        }
    }
}
