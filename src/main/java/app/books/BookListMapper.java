/*
 * Turns a list emitted upstream into a deferred cache-reset step for one books query. apply does
 * not read the list's contents. It returns a Single that runs ResetCacheCallable, with the
 * captured repository, count, text and filter, only when subscribed. So the possible reset happens
 * on the subscribing thread, not when apply is called.
 */
package app.books;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;

import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import pp.Intrinsics;

public final class BookListMapper implements Function {
    public final BookRepository repository;
    public final int count;
    public final String text;
    public final NewspaperFilter newspaperFilter;

    public BookListMapper(BookRepository bookRepository, int i, String str, NewspaperFilter newspaperFilter) {
        this.repository = bookRepository;
        this.count = i;
        this.text = str;
        this.newspaperFilter = newspaperFilter;
    }

    @Override
    public final Object apply(Object obj) {
        BookRepository bookRepository = this.repository;
        int i = this.count;
        String str = this.text;
        NewspaperFilter newspaperFilter = this.newspaperFilter;
        List list = (List) obj;
        Intrinsics.f(bookRepository, "this$0");
        Intrinsics.f(newspaperFilter, "$newspaperFilter");
        Intrinsics.f(list, "it");
        return Single.fromCallable(new ResetCacheCallable(bookRepository, i, str, newspaperFilter));
    }
}
