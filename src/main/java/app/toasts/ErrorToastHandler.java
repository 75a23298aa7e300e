package app.toasts;

import android.content.Context;

/** Shows a short network error toast when a background request fails. */
public final class ErrorToastHandler {
    public final Context context;

    public ErrorToastHandler(Context context) {
        this.context = context;
    }
}
