package errors;

import android.content.res.Resources;

import com.pacificmagazines.newidea.R;

import java.io.IOException;

import app.auth2.LoadState;

/** The failed state a screen shows for a load error. */
public final class ErrorStates {
    private ErrorStates() {
    }

    /** Retryable; a network error reads as a connection problem, others show their own message. */
    public static <T> LoadState<T> toErrorState(Throwable error, Resources resources) {
        String message;
        if (error instanceof IOException || error.getMessage() == null || error.getMessage().isEmpty()) {
            message = resources.getString(error instanceof IOException
                    ? R.string.error_problem_internet_connection : R.string.error_contacting_server);
        } else {
            message = error.getMessage();
        }
        return new LoadState.LoadStateFailure<>(message, true);
    }

    /** The same, reading the texts through the app's resource manager. */
    public static <T> LoadState<T> toErrorState(Throwable error, app.auth2.ResourceManager resources) {
        return toErrorState(error, resources.context.getResources());
    }

    /** The failed state of a load, under the name the loaders use. */
    public static <T> LoadState<T> errorState(Throwable error, Resources resources) {
        return toErrorState(error, resources);
    }

    /** The failed result of an items load, under the name the resource loaders use. */
    public static <T> LoadState<T> errorResult(Throwable error, Resources resources) {
        return toErrorState(error, resources);
    }
}
