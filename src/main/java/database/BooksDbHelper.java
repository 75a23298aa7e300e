package database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;

import java.util.ArrayList;
import java.util.List;

import core.BooksDatabase;

/**
 * Reads and writes the cached pages of the books catalog: one row per book of a list in
 * books_catalog, the book itself in book_entity. Every value goes in as a parameter.
 */
public class BooksDbHelper {
    public final BooksDatabase database;

    public BooksDbHelper(BooksDatabase database) {
        this.database = database;
    }

    /** Replaces the cached page of listKey with the books of result, in their order. */
    public void savePage(String listKey, BookPagedResult result) {
        SQLiteDatabase db = database.getWritable();
        db.beginTransaction();
        try {
            db.delete("books_catalog", "list_key = ?", new String[]{listKey});
            List<Book> books = result.getItems();
            for (int i = 0; i < books.size(); i++) {
                Book book = books.get(i);
                if (book == null || book.cid == null) {
                    continue;
                }
                ContentValues entity = new ContentValues();
                entity.put("cid", book.cid);
                entity.put("id", book.id);
                entity.put("prn", book.prn);
                entity.put("title", book.title);
                db.insertWithOnConflict("book_entity", null, entity, SQLiteDatabase.CONFLICT_REPLACE);
                db.delete("book_entity_content", "cid = ?", new String[]{book.cid});
                putContent(db, book.cid, "content", book.content);
                putContent(db, book.cid, "cover", book.cover);
                ContentValues row = new ContentValues();
                row.put("list_key", listKey);
                row.put("position", i);
                row.put("cid", book.cid);
                row.put("next", result.getNext());
                db.insert("books_catalog", null, row);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void putContent(SQLiteDatabase db, String cid, String kind, Book.Resource resource) {
        if (resource == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("cid", cid);
        values.put("kind", kind);
        values.put("url", resource.url);
        db.insert("book_entity_content", null, values);
    }

    /** The cached page of listKey; a page without items when nothing is cached. */
    public BookPagedResult readPage(String listKey) {
        SQLiteDatabase db = database.getReadable();
        List<Book> books = new ArrayList<>();
        String next = null;
        Cursor cursor = db.rawQuery("SELECT e.cid, e.id, e.prn, e.title, c.next FROM books_catalog c"
                + " JOIN book_entity e ON e.cid = c.cid WHERE c.list_key = ? ORDER BY c.position", new String[]{listKey});
        try {
            while (cursor.moveToNext()) {
                Book book = new Book(cursor.getString(0), cursor.getString(2), cursor.getString(3));
                book.id = cursor.getString(1);
                next = cursor.getString(4);
                books.add(book);
            }
        } finally {
            cursor.close();
        }
        for (Book book : books) {
            Cursor content = db.rawQuery("SELECT kind, url FROM book_entity_content WHERE cid = ?", new String[]{book.cid});
            try {
                while (content.moveToNext()) {
                    Book.Resource resource = new Book.Resource(content.getString(1));
                    if ("cover".equals(content.getString(0))) {
                        book.cover = resource;
                    } else {
                        book.content = resource;
                    }
                }
            } finally {
                content.close();
            }
        }
        return new BookPagedResult(books, next);
    }
}
