package mappers;

import access.BookAccess;

import java.util.List;

/** Turns the purchase products offered for a book into the book's access (buyable as those products). */
public final class ProductMappers implements io.reactivex.functions.Function<List, co.v_2<BookAccess>> {
    public static final ProductMappers TO_BOOK_ACCESS = new ProductMappers();

    private ProductMappers() {
    }

    @Override
    public co.v_2<BookAccess> apply(List products) {
        return co.v_2.s(new BookAccess.Purchasable(products));
    }
}
