/*
 * Chooses between a cached page of books and a fresh request. A cached result with at least one
 * item is passed on unchanged. Otherwise request is invoked with count, text and filter, and
 * CachedResultConsumer runs on the fresh result when it succeeds.
 */
package app.books;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function3;
import pp.Intrinsics;

public final class CachedBooksMapper implements Function {
    /**
     * Takes (Integer count, String text, NewspaperFilter filter) and must return a Single of
     * BookPagedResult, or the cast in apply fails.
     */
    public final Function3 request;
    public final int count;
    public final String text;
    public final NewspaperFilter newspaperFilter;
    public final BookRepository repository;

    public CachedBooksMapper(Function3 function3, int i, String str, NewspaperFilter newspaperFilter, BookRepository bookRepository) {
        this.request = function3;
        this.count = i;
        this.text = str;
        this.newspaperFilter = newspaperFilter;
        this.repository = bookRepository;
    }

    @Override
    public final Object apply(Object obj) {
        Function3 function3 = this.request;
        int i = this.count;
        String str = this.text;
        NewspaperFilter newspaperFilter = this.newspaperFilter;
        BookRepository bookRepository = this.repository;
        BookPagedResult bookPagedResult = (BookPagedResult) obj;
        Intrinsics.f(function3, "$request");
        Intrinsics.f(newspaperFilter, "$newspaperFilter");
        Intrinsics.f(bookRepository, "this$0");
        Intrinsics.f(bookPagedResult, "cachedBookPagedResult");
        // Example: a cached page of 3 items is returned as is, with no request; a cached page of 0
        // items triggers request(count, text, filter). getItems must not return null here.
        if (!bookPagedResult.getItems().isEmpty()) {
            return Single.just(bookPagedResult);
        }
        return ((Single) function3.invoke(Integer.valueOf(i), str, newspaperFilter)).doOnSuccess(new CachedResultConsumer(bookRepository, i, str, newspaperFilter));
    }
}
