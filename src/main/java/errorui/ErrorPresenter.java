package errorui;

import android.content.Context;

import app.auth2.LoadState;

/** Keeps the error state a screen shows (texts from context). */
public final class ErrorPresenter {
    public final Context context;
    public LoadState<?> errorState;

    public ErrorPresenter(Context context) {
        this.context = context;
    }
}
