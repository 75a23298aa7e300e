package theme;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

/** A context that draws with the given theme over the wrapped one. */
public class ThemedContextWrapper extends ContextThemeWrapper {
    public ThemedContextWrapper(Context base, int themeResId) {
        super(base, themeResId);
    }
}
