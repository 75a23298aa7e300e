package app.library;

import library.LibraryBookItem;

/** A book of the reader's library (see LibraryBookItem). */
public class MyLibraryBookItem extends LibraryBookItem {
    public MyLibraryBookItem(String cid, String title) {
        super(cid, title);
    }
}
