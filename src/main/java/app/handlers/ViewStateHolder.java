package app.handlers;

/**
 * Shared singleton that CenterOnPreDrawListener touches before it moves its view; reading INSTANCE
 * makes sure the holder is set up.
 */
public final class ViewStateHolder {
    public static final Flag INSTANCE = new Flag();

    private ViewStateHolder() {
    }

    public static final class Flag {
        Flag() {
        }
    }
}
