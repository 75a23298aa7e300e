package library;

/** A book in the user's library: its catalog id and the download options chosen for it. */
public class LibraryBookItem {
    public final String cid;
    public final String title;
    /** How the book is downloaded (e.g. with or without its cover); 0 = default. */
    public int downloadOptions;

    public LibraryBookItem(String cid, String title) {
        this.cid = cid;
        this.title = title;
    }

    public String getCid() {
        return this.cid;
    }

    /** The book's id at the books service (its catalog id). */
    public String getBookId() {
        return this.cid;
    }
}
