/*
 * A Provider whose get() builds one of several objects chosen by kind, pulling constructor
 * arguments from the first and second providers and from third. Kinds 0 and 1 treat third as a
 * Provider and build a BooksViewModel or a SearchViewModel. Any other kind treats third as a
 * ViewBindings object, which the three-argument constructor sets, and returns a NavigationRouter
 * or a MainViewModel depending on a build flag. Each call to get() builds a new object and calls
 * the providers again.
 */
package books.viewmodel;

import app.analytics.firebase.AnalyticsTracker;

import app.auth2.ResourceManager;
import app.books.BookDataSource;
import app.dispatch.IssueRepository;
import app.hub.SearchViewModel;
import app.settings.AppConfig;

import javax.inject.Provider;

import modules.ViewBindings;

import java.util.Objects;

import navigation.ActivityTracker;

import navigation.AppRouter;
import navigation.MainViewModel;
import navigation.NavigationRouter;

import pp.i_2;

public final class BooksViewModelFactory implements Provider {
    // Selects which object get() builds.
    public final int kind;
    public final Provider first;
    public final Provider second;
    /**
     * Holds a Provider for kinds 0 and 1 and a ViewBindings for other kinds; get() casts it to
     * match, so a mismatch throws ClassCastException.
     */
    public final Object third;

    /**
     * The providers must fit the kind and come in order; for example, kind 1 expects a
     * BookDataSource, a ResourceManager and an AppConfig provider.
     */
    public BooksViewModelFactory(Provider provider, Provider provider2, Provider provider3, int kind) {
        this.kind = kind;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                BookDataSource booksRepository = (BookDataSource) this.first.get();
                IssueRepository openBookHelper = (IssueRepository) this.second.get();
                AnalyticsTracker analyticsService = (AnalyticsTracker) ((Provider) this.third).get();
                return new BooksViewModel(booksRepository, openBookHelper, analyticsService);
            case 1:
                BookDataSource searchBooksUseCase = (BookDataSource) this.first.get();
                ResourceManager resourceManager = (ResourceManager) this.second.get();
                AppConfig appConfiguration = (AppConfig) ((Provider) this.third).get();
                return new SearchViewModel(searchBooksUseCase, resourceManager, appConfiguration);
            // Any kind other than 0 or 1 lands here.
            default:
                ViewBindings viewBindings = (ViewBindings) this.third;
                AppConfig appConfiguration2 = (AppConfig) this.first.get();
                ActivityTracker navigationController = (ActivityTracker) this.second.get();
                Objects.requireNonNull(viewBindings);
                i_2.f(appConfiguration2, "appConfiguration");
                i_2.f(navigationController, "navigationController");
                // The second provider must supply an object that is both an ActivityTracker and an
                // AppRouter, or this cast throws.
                AppRouter navController = (AppRouter) navigationController;
                return appConfiguration2.appBuild.useNavigationRouter ? new NavigationRouter(appConfiguration2, navController) : new MainViewModel(appConfiguration2, navController);
        }
    }

    /**
     * Fixes kind at 2 so that get() takes the default branch.
     */
    public BooksViewModelFactory(ViewBindings viewBindings, Provider provider, Provider provider2) {
        this.kind = 2;
        this.third = viewBindings;
        this.first = provider;
        this.second = provider2;
    }
}
