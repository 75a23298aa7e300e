package app.thumbnail;

import app.reader.newspaper.IssueInfo;

/** The cover an order screen shows: the issue, and the size its cell gives it (0 until measured). */
public final class ThumbnailInfo {
    public final IssueInfo newspaper;
    public final int width;
    public final int height;

    public ThumbnailInfo(IssueInfo newspaper, int width, int height) {
        this.newspaper = newspaper;
        this.width = width;
        this.height = height;
    }

    /** The title read out for the cover. */
    public String title() {
        if (newspaper == null) {
            return null;
        }
        return newspaper.title != null ? newspaper.title : newspaper.name;
    }
}
