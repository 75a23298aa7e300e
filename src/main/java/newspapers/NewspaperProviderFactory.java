package newspapers;

import javax.inject.Provider;

import app.auth2.ResourceManager;
import app.auth2.ServiceManager;
import app.books.BookDataSource;
import app.reader.newspaper.NewspaperRepository;
import app.settings.AppConfig;
import app.catalog2.ArticleSearchViewModel;
import app.hub.SearchViewModel2;

/**
 * A provider over four providers whose kind picks what get() builds (AppComponent2). of() (kind 0)
 * builds a new NewspaperProvider from the services (first) and the local catalog (fourth); kind 4
 * the search screen's SearchViewModel2 over a new article search (first, the messaging settings, is not
 * what it reads). Kind 2 (configuration, library, resources, date format) has no
 * class to build yet and fails when asked.
 */
public final class NewspaperProviderFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final Provider third;
    public final Provider fourth;
    public final int kind;

    public NewspaperProviderFactory(Provider first, Provider second, Provider third, Provider fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    /** The catalog titles of the current service; the stored preferences and configuration are handed in too. */
    public static NewspaperProviderFactory of(Provider serviceManager, Provider preferences, Provider appConfig, Provider catalog) {
        return new NewspaperProviderFactory(serviceManager, preferences, appConfig, catalog, 0);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return new NewspaperProvider((ServiceManager) first.get(), (NewspaperRepository) fourth.get());
            case 4:
                return new SearchViewModel2(new ArticleSearchViewModel(), (BookDataSource) second.get(),
                        (AppConfig) third.get(), (ResourceManager) fourth.get());
            default:
                throw new IllegalStateException("NewspaperProviderFactory: no binding of kind " + kind);
        }
    }
}
