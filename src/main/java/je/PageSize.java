package je;

/** The size of a page (in PDF points, or pixels for images), as the server writes it: "W,H" or "WxH". */
public final class PageSize {
    public final float width;
    public final float height;

    public PageSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Reads "W,H", "WxH", "W;H" or "W H"; null when the text is not two positive numbers. */
    public static PageSize parse(String text) {
        if (text == null) {
            return null;
        }
        String[] parts = text.trim().split("\\s*[,;xX*\\s]\\s*");
        if (parts.length != 2) {
            return null;
        }
        try {
            float width = Float.parseFloat(parts[0]);
            float height = Float.parseFloat(parts[1]);
            return width > 0 && height > 0 ? new PageSize(width, height) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public String toString() {
        return width + "," + height;
    }
}
