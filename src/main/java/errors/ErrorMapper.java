package errors;

import android.content.Context;

import com.pacificmagazines.newidea.R;

import java.io.IOException;

import app.auth2.LoadState;
import app.auth2.ResourceManager;
import app.component2.AppContainer;

/**
 * Turns a failed load into a retryable failure state. Network failures (IOException) get the
 * generic network text; other errors show their own message, or the connection text when they
 * carry none. The data shown before the failure can be kept in the state.
 */
public final class ErrorMapper {

    private ErrorMapper() {
    }

    public static <T> LoadState<T> toLoadState(Throwable error, Context context) {
        return new LoadState.LoadStateFailure<>(message(error, context), true, null, false);
    }

    public static <T> LoadState<T> mapError(Throwable error, Context context) {
        return toLoadState(error, context);
    }

    public static <T> LoadState<T> mapError(Throwable error, ResourceManager resources) {
        return toLoadState(error, resources.context);
    }

    /** Keeps lastData (the items shown before) in the failure state. */
    public static <T> LoadState<T> mapError(Throwable error, T lastData) {
        return new LoadState.LoadStateFailure<>(message(error, AppContainer.getInstance().context), true, lastData, false);
    }

    static String message(Throwable error, Context context) {
        if (error instanceof IOException || error.getMessage() == null || error.getMessage().isEmpty()) {
            return context.getString(error instanceof IOException ? R.string.error_network_error : R.string.error_connection);
        }
        return error.getMessage();
    }
}
