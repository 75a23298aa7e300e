package app.account3;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Merged provider of two app component bindings from two providers, each checked to exist; kind
 * picks the result, each get() builds a new object: 0 the cache of laid-out article text (context,
 * subscription cache; see create), 2 the remote configuration (context, services).
 */
public final class AccountProviderFactory implements Provider {
    public final Provider first;
    public final Provider second;
    public final int kind;

    public AccountProviderFactory(Provider first, Provider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    public static AccountProviderFactory create(Provider context, Provider userSubjectCache) {
        return new AccountProviderFactory(context, userSubjectCache, 0);
    }

    @Override
    public final Object get() {
        Objects.requireNonNull(first.get(), "context");
        switch (this.kind) {
            case 0:
                Objects.requireNonNull(second.get(), "userSubjectCache");
                return new layout.ArticleLayoutCache();
            case 2:
                Objects.requireNonNull(second.get(), "serviceManager");
                return new app.settings.RemoteConfig();
            default:
                throw new IllegalStateException("AccountProviderFactory: no binding of kind " + this.kind);
        }
    }
}
