package repositories;

import java.util.Objects;

import javax.inject.Provider;

import app.auth2.ResourceManager;
import app.reader.newspaper.NewspaperRepository;
import publications.PublicationListViewModel;
import sources.ProfileSource;

/**
 * Builds on every get(): kind 3 a new PublicationListViewModel from the resources; forProfile
 * the profile source once the user details exist; forDatabase a new local catalog once the books
 * database exists.
 */
public final class DataRepositoryFactory implements Provider {
    public final Provider provider;
    public final int kind;

    public DataRepositoryFactory(Provider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    public static DataRepositoryFactory forProfile(Provider userInfoProvider) {
        return new DataRepositoryFactory(userInfoProvider, 0);
    }

    public static DataRepositoryFactory forDatabase(Provider booksDatabase) {
        return new DataRepositoryFactory(booksDatabase, 1);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                Objects.requireNonNull(provider.get(), "userInfoProvider");
                return new ProfileSource();
            case 1:
                Objects.requireNonNull(provider.get(), "booksDatabase");
                return new NewspaperRepository();
            default:
                return new PublicationListViewModel((ResourceManager) provider.get());
        }
    }
}
