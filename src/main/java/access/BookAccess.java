package access;

import com.evsanor.pressreader.android.core.catalog.books.model.BookAccessStatus;

import java.util.List;

/** What the user may do with a book: read it (access granted) or buy it from the listed products. */
public abstract class BookAccess {

    /** The book service granted access; the status it answered is kept. */
    public static final class Granted extends BookAccess {
        public final BookAccessStatus status;

        public Granted(BookAccessStatus status) {
            this.status = status;
        }
    }

    /** No access: the products the book can be bought as (empty when none is offered). */
    public static final class Purchasable extends BookAccess {
        public final List products;

        public Purchasable(List products) {
            this.products = products;
        }
    }
}
