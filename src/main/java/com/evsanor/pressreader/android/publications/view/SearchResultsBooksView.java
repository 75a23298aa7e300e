package com.evsanor.pressreader.android.publications.view;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

import com.evsanor.pressreader.android.core.catalog.books.model.Book;

import java.lang.ref.WeakReference;
import java.util.List;

import app.books.BookDataSource;
import app.dispatch.IssueRepository;
import app.hub.SearchViewModel2;

/**
 * The books page of the search: the books found for the query. Tapping a book selects it in the
 * view model (the screen opens it from there).
 */
public final class SearchResultsBooksView extends SearchResultsListView {
    /** The search's view model, held weakly so the page does not keep it alive. */
    public WeakReference<SearchViewModel2> viewModelRef = new WeakReference<>(null);
    /** Opens the books (the library editions of a book). */
    public final IssueRepository booksFilter;
    /** The books service the results come from. */
    public final BookDataSource imageLoader;

    public SearchResultsBooksView(Context context, IssueRepository booksFilter, BookDataSource imageLoader) {
        super(context);
        this.booksFilter = booksFilter;
        this.imageLoader = imageLoader;
    }

    public WeakReference<SearchViewModel2> getViewModelRef() {
        return viewModelRef;
    }

    public void setViewModelRef(WeakReference<SearchViewModel2> viewModelRef) {
        this.viewModelRef = viewModelRef;
    }

    /** Shows the view model's books result from now on, while owner is alive. */
    public void observeResults(LifecycleOwner owner, SearchViewModel2 viewModel) {
        viewModel.booksResult.observe(owner, state -> showState(state, state != null ? (List<?>) state.getData() : null));
    }

    @Override
    protected CharSequence labelOf(Object item) {
        if (item instanceof Book) {
            Book book = (Book) item;
            return book.getTitle() != null ? book.getTitle() : book.cid;
        }
        return String.valueOf(item);
    }

    @Override
    protected void onItemClick(Object item) {
        SearchViewModel2 viewModel = viewModelRef.get();
        if (viewModel != null && item instanceof Book) {
            viewModel.selectedBook.setValue((Book) item);
        }
    }
}
