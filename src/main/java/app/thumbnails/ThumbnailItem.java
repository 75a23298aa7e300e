package app.thumbnails;

import java.io.File;

/** What a library thumbnail shows: the cover image file (null while not loaded) and the selection. */
public final class ThumbnailItem {
    public final File image;
    public final boolean selected;

    public ThumbnailItem(File image, boolean selected) {
        this.image = image;
        this.selected = selected;
    }
}
