package app.download;

/**
 * What every item of the reader's library has besides its own data: the id of the page it was
 * left on, and its reading statistics (as the statistics store reads them for the item's issue).
 */
public abstract class LibraryItem {
    /** The id of the page the reader was on (white space removed). */
    public String pageId;
    /** The reading statistics of the item; refreshed once the server took them. */
    public Object stats;
}
