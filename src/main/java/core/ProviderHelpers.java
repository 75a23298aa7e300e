package core;

import java.util.Objects;

import javax.inject.Provider;

import app.auth2.DatabaseHelper;
import app.content.InnocentService;
import feed.FeedLoader;

/**
 * Merged provider of two app component bindings; kind picks the result, each get() builds a new
 * object: 0 the feed loader over the database helper (create), 1 the personalization service,
 * which sends its requests once the request helper exists (createFrom).
 */
public final class ProviderHelpers implements Provider {
    public final Provider dependency;
    public final int kind;

    public ProviderHelpers(Provider dependency, int kind) {
        this.dependency = dependency;
        this.kind = kind;
    }

    public static ProviderHelpers create(Provider databaseHelper) {
        return new ProviderHelpers(databaseHelper, 0);
    }

    public static ProviderHelpers createFrom(Provider requestHelper) {
        return new ProviderHelpers(requestHelper, 1);
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                DatabaseHelper databaseHelper = (DatabaseHelper) this.dependency.get();
                Objects.requireNonNull(databaseHelper, "databaseHelper");
                return new FeedLoader(databaseHelper);
            }
            case 1:
                Objects.requireNonNull(this.dependency.get(), "requestHelper");
                return new InnocentService();
            default:
                throw new IllegalStateException("ProviderHelpers: no binding of kind " + this.kind);
        }
    }
}
