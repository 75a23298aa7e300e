package factories;

import java.util.Objects;

import javax.inject.Provider;

import app.books.BookDataSource;
import app.auth2.ServiceManager;
import app.dispatch.IssueRepository;

/**
 * A provider over two providers whose kind picks what get() builds (AppComponent2). Kind 1 builds a
 * new IssueRepository from the book source (first) and the services (second), as
 * AppComponent2.getIssueRepository() does. The other kinds the component names (2: the article
 * loader, 4: the profile view model) have no class to build yet and fail when asked.
 */
public final class ProviderFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final int kind;

    public ProviderFactory(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind == 1) {
            BookDataSource books = (BookDataSource) first.get();
            ServiceManager services = (ServiceManager) second.get();
            Objects.requireNonNull(services, "serviceManager");
            return new IssueRepository(books, services);
        }
        throw new IllegalStateException("ProviderFactory: no binding of kind " + kind);
    }
}
