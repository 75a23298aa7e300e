package app.download;

/** A library item as the library listing describes it (its page id is read from the listing). */
public class ItemInfo extends LibraryItem {
}
