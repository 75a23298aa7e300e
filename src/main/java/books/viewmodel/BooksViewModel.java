/*
 * Checks its three constructor arguments through i_2.f, keeps only the book data source, and owns
 * an a_2 object on which onCleared calls d() when the view model is discarded.
 */
package books.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.v_2;

import app.analytics.firebase.AnalyticsTracker;

import app.books.BookDataSource;
import app.dispatch.IssueRepository;

import eo.a_2;

import pp.i_2;

public final class BooksViewModel extends ViewModel {
    public final BookDataSource booksRepository;
    public final a_2 disposables;

    public BooksViewModel(BookDataSource booksRepository, IssueRepository openBookHelper, AnalyticsTracker analyticsService) {
        i_2.f(booksRepository, "booksRepository");
        i_2.f(openBookHelper, "openBookHelper");
        i_2.f(analyticsService, "analyticsService");
        this.booksRepository = booksRepository;
        // Each view model creates its own a_2 object, so clearing one instance leaves the others
        // untouched.
        this.disposables = new a_2();
        new v_2();
        new v_2();
        new v_2();
    }

    @Override
    public final void onCleared() {
        this.disposables.d();
    }
}
