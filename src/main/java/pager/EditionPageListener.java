package pager;

import app.download.Edition;
import pages.Page;

/** Follows the page chosen in the page slider of an issue. */
public final class EditionPageListener {
    public final Edition edition;
    /** The page last chosen, or null before any. */
    public Page currentPage;

    public EditionPageListener(Edition edition) {
        this.edition = edition;
    }
}
