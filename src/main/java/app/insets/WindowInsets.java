package app.insets;

/**
 * The top and bottom insets (in pixels) that the reader's window last reported beyond the status
 * and navigation bars (a display cutout, gesture area), for code that sizes pages off the UI
 * thread. They stay 0 until a window has reported them through {@link #update}.
 */
public final class WindowInsets {
    private static volatile int top;
    private static volatile int bottom;

    private WindowInsets() {
    }

    /** Records the insets of a window; called from its view's inset listener. */
    public static void update(android.view.WindowInsets insets) {
        if (insets == null) {
            return;
        }
        int cutoutTop = 0;
        int cutoutBottom = 0;
        if (android.os.Build.VERSION.SDK_INT >= 28 && insets.getDisplayCutout() != null) {
            cutoutTop = insets.getDisplayCutout().getSafeInsetTop();
            cutoutBottom = insets.getDisplayCutout().getSafeInsetBottom();
        }
        top = Math.max(0, cutoutTop);
        bottom = Math.max(0, cutoutBottom);
    }

    public static int getTopInset() {
        return top;
    }

    public static int getBottomInset() {
        return bottom;
    }
}
