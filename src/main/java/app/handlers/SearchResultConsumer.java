/*
 * An RxJava Consumer that packs four unrelated callbacks, chosen by mode, into one class. The
 * fields first, second and third hold each branch's captured values and are cast again on every
 * call. Mode 0 hands the RecyclerView's first view holder to the fragment's listener, and mode 1
 * forwards a load error to KyMWebViewerLayout. Mode 2 appends a page of articles to
 * ArticleSearchViewModel. Any other mode turns a BookPagedResult into a SearchResultState on
 * SearchViewModel. The casts are unchecked, so objects that do not match the mode throw
 * ClassCastException.
 */
package app.handlers;

import androidx.recyclerview.widget.RecyclerView;

import account.details.AccountDetailsFragment;
import app.auth2.LoadState;
import app.catalog2.ArticleSearchViewModel;
import app.hub.SearchResultState;
import app.hub.SearchViewModel;

import collections.ArticleBlockUtils;
import collections.CollectionUtils;
import collections.EmptyLists;

import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.core.catalog.books.model.PagedResultMetadata;
import com.evsanor.pressreader.android.core.catalog.books.model.search.BookSearchAggregatesResponse;
import com.evsanor.pressreader.android.oem.fragment.kym.KyMWebViewerLayout;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;

import pages.PageType;

import io.reactivex.functions.Consumer;

import homefeed.FeedViewHolder;

import java.util.ArrayList;
import java.util.List;

import listutils.Lists;

import kotlin.jvm.internal.Intrinsics;

import search.SearchArticleParams;

public final class SearchResultConsumer implements Consumer  {

    /**
     * Selects the branch in accept: 0, 1 or 2, with any other value taking the book-search branch.
     */
    public final int mode;
    public final Object first;
    public final Object second;
    public final Object third;

    public SearchResultConsumer(Object first, Object second, Object third,final int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void accept(Object obj) {
        switch (mode){
            case 0 -> {
                RecyclerView recycler = (RecyclerView) first;
                AccountDetailsFragment.Listener applied = (AccountDetailsFragment.Listener) second;
                AccountDetailsFragment fragment = (AccountDetailsFragment) third;
                Integer state = (Integer) obj;
                AccountDetailsFragment.AccountDetailsFactory companion = AccountDetailsFragment.AccountDetailsFactory;
                Intrinsics.checkNotNullParameter(recycler, "$recycler_view");
                Intrinsics.checkNotNullParameter(applied, "$this_apply");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Only when findViewHolderForAdapterPosition(0) returns a holder and the fragment has a listener is the holder
                // passed on. A holder that is not a FeedViewHolder throws.
                RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(0);
                if (holder != null) {
                    AccountDetailsFragment.Listener list = fragment.listener;
                    if (list != null) {
                        FeedViewHolder vh = (FeedViewHolder) holder;
                        list.onFirstViewHolder(vh);
                    }
                }
            }
            // Delegates straight to the layout's static error handler with the page type, URL and
            // error; this branch keeps no state of its own.
            case 1 -> {
                KyMWebViewerLayout webViewerLayout = (KyMWebViewerLayout) first;
                PageType request = (PageType) second;
                String targetUrl = (String) third;
                Throwable exception = (Throwable) obj;
                KyMWebViewerLayout.onWebContentLoadError(webViewerLayout, request, targetUrl, exception);
            }
            case 2 -> {
                ArticleSearchViewModel viewModel = (ArticleSearchViewModel) first;
                LoadState.LoadStateLoading loading = (LoadState.LoadStateLoading) second;
                List articles = (List) third;
                List newArticles = (List) obj;
                Intrinsics.checkNotNullParameter(viewModel,"this$0");
                // Continues only when the value read from searchResults equals the loading state
                // captured for this call; otherwise the arriving page is dropped.
                if (Intrinsics.areEqual(viewModel.searchResults.d(), loading)) {
                    // The list is built in order, first the earlier articles and then
                    // overflowArticles, before appendItems receives it together with the new page.
                    ArrayList result = new ArrayList<>();
                    result.addAll(articles);
                    result.addAll(viewModel.overflowArticles);
                    Intrinsics.checkNotNullExpressionValue(newArticles, "newArticles");
                    viewModel.appendItems(result, newArticles);

                    androidx.lifecycle.v_2 mutableLiveData = viewModel.searchResults;
                    // The size comes from articles alone, taken before anything is merged; for
                    // example, 20 earlier articles plus 5 overflow articles still give 20.
                    int size = articles.size();
                    SearchArticleParams searchArticleParams = viewModel.searchArticleParams;
                    // searchArticleParams must be set before a page arrives; otherwise this throws
                    // an uninitialized-property exception.
                    if (searchArticleParams == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchArticleParams");
                        throw null;
                    }
                    String text = searchArticleParams.params.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "searchArticleParams.params.text");
                    ArticlesSearchResult searchResult = new ArticlesSearchResult(result, size, text);
                    // The page is wrapped as LoadState.LoadStateError carrying the result and
                    // false, the same wrapper the book branch publishes.
                    mutableLiveData.k(new LoadState.LoadStateError<>(searchResult, false));
                }
            }
            // When first, the subset, is null, languages and categories come from the response's
            // aggregates. Otherwise they are reused from the SearchResultState of the previous
            // LoadStateError.
            default ->  {
                String subset = (String) first;
                LoadState state = (LoadState) second;
                SearchViewModel searchOptions = (SearchViewModel) third;
                BookPagedResult result = (BookPagedResult) obj;
                Intrinsics.checkNotNullParameter(searchOptions,"this$0");
                // A non-null next value adds one Loader item after the books; for example, 12
                // books give 13 items with a next value and 12 without.
                boolean hasNext = result.getNext() != null;
                Iterable books = result.getItems();
                // The book count serves only as the initial capacity of the list.
                int capacity = CollectionUtils.sizeOf(books);
                ArrayList array = new ArrayList<>(capacity);
                for (Book book : (Iterable<Book>) books) {
                    HubItem.SingleBook singleBook = new HubItem.SingleBook(book);
                    array.add(new HubItemView.Book(singleBook));
                }

                List items = ArticleBlockUtils.plus(array, hasNext ? Lists.mutableListOf(new HubItemView.Loader()) : EmptyLists.EMPTY);
                List languages;
                if (subset == null) {
                    PagedResultMetadata metadata = result.getMetadata();
                    BookSearchAggregatesResponse response;
                    // Missing metadata or missing aggregates fall back to an empty list rather
                    // than null.
                    if (metadata != null && (response = metadata.getAggregates()) != null) {
                        languages = response.getLanguages();
                    } else {
                        languages = EmptyLists.EMPTY;
                    }
                } else {
                    LoadState.LoadStateError error;
                    // A previous state that is not a LoadStateError, or one without data or
                    // languages, also yields an empty list.
                    if (state instanceof LoadState.LoadStateError) {
                        error = (LoadState.LoadStateError) state;
                    } else {
                        error = null;
                    }
                    SearchResultState data;
                    if (error == null || (data = (SearchResultState) error.data) == null || (languages = data.languages) == null) {
                        languages = EmptyLists.EMPTY;
                    }
                }
                List bookCategories;
                // Categories follow the same rules as languages, read from the categories fields
                // instead.
                if (subset == null) {
                    PagedResultMetadata metadata = result.getMetadata();
                    BookSearchAggregatesResponse response;
                    if (metadata != null && (response = metadata.getAggregates()) != null) {
                        bookCategories = response.getCategories();
                    } else {
                        bookCategories = EmptyLists.EMPTY;
                    }
                } else {
                    LoadState.LoadStateError error = null;
                    if (state instanceof LoadState.LoadStateError) {
                        error = (LoadState.LoadStateError) state;
                    }
                    SearchResultState data;
                    if (error == null || (data = (SearchResultState) error.data) == null || (bookCategories = data.bookCategories) == null) {
                        bookCategories = EmptyLists.EMPTY;
                    }
                }
                NewspaperFilter filter1 = searchOptions.filter;
                // Without a filter on the view model nothing is published, yet pendingQuery is
                // still advanced below.
                if (filter1 != null) {
                    java.util.List emptyList = EmptyLists.EMPTY;
                    // results_found is 0 when the subset is null and otherwise the size of this
                    // page's items only, not a running total.
                    int results_found = (subset == null) ? 0 : result.getItems().size();
                    SearchResultState searchResult = new SearchResultState(filter1, items, emptyList, emptyList, languages, null, null, bookCategories, results_found);
                    searchOptions.resultsLiveData.setValue(new LoadState.LoadStateError<>(searchResult, false));
                }
                // pendingQuery takes the response's next value, null when there is none, whether
                // or not results were published.
                searchOptions.pendingQuery = result.getNext();
            }
        }
    }



}
