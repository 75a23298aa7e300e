/*
 * Lets callers get a Context from a host and ask it to finish.
 */
package app.ui.callback;

import android.content.Context;

public interface ContextHost {

    Context getContext();

    void finish();
}
