package books;

import app.download.Edition;

/** A book in the library; like documents, books are known by their cid alone (no issue date). */
public class BookItem extends Edition {
}
