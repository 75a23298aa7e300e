/*
 * Serves two pipelines, chosen by the constructor. Built with a count and a BookRepository, it
 * tops up a featured page: a page shorter than count gives way to a justadded query, whose result
 * is handed to RecentlyAddedMapper. Built with a FeedSource, it turns a feed JSON element into an
 * Observable of its related stories. target holds whichever object the constructor received, and
 * type records which branch apply takes.
 */
package app.books;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileCallback;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;

import java.util.List;
import java.util.Objects;

import booklists.BookListType;
import io.reactivex.Single;
import feed.FeedSource;
import feed.RelatedStoriesCallback;
import feed.RelatedStoriesMapper;
import app.reader.newspaper.NewspaperFilters;
import io.reactivex.functions.Function;
import holder.ResultHolder;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleMap;
import pp.Intrinsics;
import util.OrderingUtils;

public final class FeaturedBooksMapper implements Function {
    public final int type;
    public final Object target;
    public final int count;

    /**
     * type 0 selects repository mode.
     */
    public FeaturedBooksMapper(int i, BookRepository bookRepository) {
        this.type = 0;
        this.count = i;
        this.target = bookRepository;
    }

    /**
     * type 1 selects feed mode; the argument order is the reverse of the repository constructor's.
     */
    public FeaturedBooksMapper(FeedSource feedSource, int i) {
        this.type = 1;
        this.target = feedSource;
        this.count = i;
    }

    @Override
    public final Object apply(Object obj) {
        // Any type other than 0 takes the feed branch.
        if (this.type != 0) {
            FeedSource feedSource = (FeedSource) this.target;
            int i = this.count;
            JsonElement jsonElement = (JsonElement) obj;
            Objects.requireNonNull(feedSource);
            // The element passes through RelatedStoriesMapper inside a SingleFromCallable. It then
            // goes to RelatedStoriesCallback, with the count and a ResultHolder new for each call,
            // and finally to ProfileCallback, with the relatedStories array.
            RelatedStoriesMapper storiesMapper = new RelatedStoriesMapper(feedSource, jsonElement);
            SingleFromCallable storiesSingle = new SingleFromCallable<>(storiesMapper);
            // Read as soon as apply runs, so the element must be a JSON object with a
            // relatedStories array, or apply throws.
            JsonArray asJsonArray = jsonElement.getAsJsonObject().get("relatedStories").getAsJsonArray();
            ResultHolder resultHolder = new ResultHolder();
            RelatedStoriesCallback storiesCallback = new RelatedStoriesCallback(feedSource, i, resultHolder);
            SingleMap mappedStories = new SingleMap<>(storiesSingle, storiesCallback);
            ProfileCallback relatedStoriesCallback = new ProfileCallback(asJsonArray, 12);
            return new SingleMap<>(mappedStories, relatedStoriesCallback).toObservable();
        }
        int limit = this.count;
        BookRepository bookRepository = (BookRepository) this.target;
        BookPagedResult bookPagedResult = (BookPagedResult) obj;
        Intrinsics.f(bookRepository, "this$0");
        Intrinsics.f(bookPagedResult, "featured");
        List<Book> books = bookPagedResult.getBooks();
        // A null book list counts as 0. Example: with count 20, a page of 12 featured books leads
        // to a query for 20 justadded books with the default filter; a page of 20 or more is
        // passed on unchanged.
        if ((books != null ? books.size() : 0) < limit) {
            return bookRepository.queryBooks(limit, null, NewspaperFilters.defaultFilter(), OrderingUtils.listOf(BookListType.justadded)).o(new RecentlyAddedMapper(limit, bookRepository));
        }
        return Single.just(bookPagedResult);
    }
}
