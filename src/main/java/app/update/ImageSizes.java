package app.update;

/** The image widths the image server makes; a wanted width is rounded up to the next of them. */
public final class ImageSizes {
    public static final int[] WIDTHS = {100, 140, 200, 280, 400, 560, 800, 1120, 1600};

    private ImageSizes() {
    }

    public static Integer of(int width) {
        for (int size : WIDTHS) {
            if (size >= width) {
                return size;
            }
        }
        return WIDTHS[WIDTHS.length - 1];
    }
}
