package colors;

/** The tint colour of a thumbnail's colour filter for a theme colour: the colour made fully opaque. */
public final class ColorFilterFactory {
    private ColorFilterFactory() {
    }

    public static int create(int color) {
        return color | 0xFF000000;
    }
}
