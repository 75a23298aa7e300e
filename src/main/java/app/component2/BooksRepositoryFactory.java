/*
 * Builds the books data source from five providers and a ContextModule. get() resolves every
 * source and null-checks each through Checks with its parameter name. It then picks
 * DefaultBooksRepository when module.enabled is true, otherwise UnsupportedBookDataSource.
 * AppComponent2 wraps this class as bookDataSourceProvider.
 */
package app.component2;

import app.books.DefaultBooksRepository;
import app.books.UnsupportedBookDataSource;

import app.books.BooksApi;
import localdata.BooksLocalSource;
import app.books.BooksNetwork;
import app.books.LicenseSource;

import checks.Checks;

import javax.inject.Provider;

import java.util.Objects;

import network.LibraryNetwork;

public final class BooksRepositoryFactory implements Provider {
    public final ContextModule module;
    public final Provider<BooksApi> booksRemote;
    public final Provider<BooksLocalSource> booksLocal;
    public final Provider<LicenseSource> licenseRemote;
    public final Provider<BooksNetwork> purchaseRemote;
    public final Provider<LibraryNetwork> userRemote;

    public BooksRepositoryFactory(ContextModule module, Provider<BooksApi> booksRemote, Provider<BooksLocalSource> booksLocal, Provider<LicenseSource> licenseRemote, Provider<BooksNetwork> purchaseRemote, Provider<LibraryNetwork> userRemote) {
        this.module = module;
        this.booksRemote = booksRemote;
        this.booksLocal = booksLocal;
        this.licenseRemote = licenseRemote;
        this.purchaseRemote = purchaseRemote;
        this.userRemote = userRemote;
    }

    @Override
    public final Object get() {
        ContextModule module = this.module;
        // All five providers are resolved before any check, so each one's construction runs even
        // when the result will be the unsupported source.
        BooksApi booksApi = this.booksRemote.get();
        BooksLocalSource booksLocalSource = this.booksLocal.get();
        LicenseSource licenseSource = this.licenseRemote.get();
        BooksNetwork booksNetwork = this.purchaseRemote.get();
        LibraryNetwork libraryNetwork = this.userRemote.get();
        Objects.requireNonNull(module);
        // Each failing check names the parameter in its message; a null from userRemote, for
        // example, is reported as booksUserRemoteDataSource.
        Checks.parameterNotNull(booksApi, "booksRemoteDataSource");
        Checks.parameterNotNull(booksLocalSource, "booksLocalDataSource");
        Checks.parameterNotNull(licenseSource, "licenseRemoteDataSource");
        Checks.parameterNotNull(booksNetwork, "purchaseRemoteDataSource");
        Checks.parameterNotNull(libraryNetwork, "booksUserRemoteDataSource");
        // ContextModule's constructor always stores false in enabled, so with that class as shown
        // this returns a new UnsupportedBookDataSource.
        return module.enabled ? new DefaultBooksRepository(booksApi, booksLocalSource, licenseSource, booksNetwork, libraryNetwork) : new UnsupportedBookDataSource();
    }
}
