package app.errors;

import android.content.Context;

import com.pacificmagazines.newidea.R;

import java.io.IOException;

import app.auth2.LoadState;

/** Turns a load error into the failed state shown on a screen. */
public final class Errors {
    private Errors() {
    }

    /**
     * A retryable failure: a network error reads as a connection problem, any other error shows its
     * own message, or the general server error when it has none.
     */
    public static <T> LoadState<T> toLoadState(Throwable error, Context context) {
        String message;
        if (error instanceof IOException) {
            message = context.getString(R.string.error_problem_internet_connection);
        } else if (error.getMessage() != null && !error.getMessage().isEmpty()) {
            message = error.getMessage();
        } else {
            message = context.getString(R.string.error_contacting_server);
        }
        return new LoadState.LoadStateFailure<>(message, true);
    }
}
