/*
 * One Provider class whose id chooses what get() builds. Id 0 creates a PageViewAnalyticsService
 * from the Retrofit held by a GeneralInfoSource, 1 a new ConnectivityMonitor for a context, and 2
 * returns the provided CrashlyticsReporter as is. Id 3, or any other id, builds a new
 * SearchViewModel. The module object is only checked for null, except in the last case, where it
 * is itself a Provider of AppConfig.
 */
package app.provider;

import android.content.Context;

import com.evsanor.pressreader.android.core.net.api.PageViewAnalyticsService;

import articles.ArticlePresenter;

import java.util.Objects;

import pp.i_2;

import app.component2.AppModule;
import app.auth2.ConnectivityMonitor;
import app.catalog2.ArticleSearchViewModel2;
import app.settings.AppConfig;
import info.GeneralInfoSource;
import crash.reporting.CrashlyticsReporter;
import modules.NetworkModule;
import search.SearchViewModel;
import javax.inject.Provider;

public final class ProvidedServiceFactory implements Provider
{
    public final int id;
    public final Object module;
    public final Provider provider;

    @Override
    public Object get() {
        switch (id) {
            case 0: {
                final ArticlePresenter presenter = (ArticlePresenter) module;
                final GeneralInfoSource source = (GeneralInfoSource) provider.get();
                Objects.requireNonNull(presenter);
                i_2.f(source, "provider");
                final retrofit2.Retrofit retrofit = source.retrofit;
                // If i_2.o returns, throw null raises NullPointerException, so a GeneralInfoSource
                // without a Retrofit never yields a service.
                if (retrofit == null) {
                    i_2.o("retrofit");
                    throw null;
                }
                final PageViewAnalyticsService service = retrofit.create(PageViewAnalyticsService.class);
                Objects.requireNonNull(service, "Cannot return null from a non-@Nullable @Provides method");
                return service;
            }

            case 1: {
                final NetworkModule networkModule = (NetworkModule) module;
                final Context context = (Context) provider.get();
                Objects.requireNonNull(networkModule);
                i_2.f(context, "context");
                return new ConnectivityMonitor(context);
            }

            case 2: {
                final AppModule providerModule = (AppModule) module;
                final CrashlyticsReporter service = (CrashlyticsReporter) provider.get();
                Objects.requireNonNull(providerModule);
                i_2.f(service, "service");
                return service;
            }

            default: {
                // Needs module to be a Provider, as the two-provider constructor sets up with id
                // 3.
                return new SearchViewModel((ArticleSearchViewModel2) provider.get(), (AppConfig) ((Provider) module).get());
            }
        }
    }

    public ProvidedServiceFactory(Object module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }

    public ProvidedServiceFactory(Provider provider, Provider configProvider) {
        this.id = 3;
        this.provider = provider;
        // The config Provider is kept in module, where the default branch of get() reads it back.
        this.module = configProvider;
    }
}
