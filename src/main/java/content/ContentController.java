package content;

import com.evsanor.pressreader.android.core.Service;

/** Loads the content of a screen for one service; reloads when that service changes. */
public abstract class ContentController {
    public Service service;

    /** Loads the content again for {@link #service}. */
    public abstract void reload();
}
