/*
 * One Provider class with two forms. With two providers, get() builds from a context or
 * ServiceManager plus a second dependency: id 0 gives a GeneralInfoSource, 1 a LibraryNetwork, and
 * any other id a ServiceSubjectCache. With one provider, oneProvider is set and get() hands off to
 * getFromOneProvider, where id 0 makes a TipsSource, 3 a NotificationService, and other ids throw.
 * Every successful call creates a new object.
 */
package app.provider;

import android.content.Context;

import com.google.gson.Gson;

import app.books.ServiceSubjectCache;
import app.component2.ContextModule;
import app.component2.AppModule;
import app.settings.AccountManager;
import app.auth2.ServiceManager;
import articles.ArticlePresenter;
import info.GeneralInfoSource;
import network.LibraryNetwork;
import pp.i_2;
import javax.inject.Provider;

import java.util.Objects;

public final class ServiceFactory implements Provider
{
    public final int id;
    public final Object module;
    public final Provider contextProvider;
    public final Provider dependencyProvider;

    @Override
    public Object get() {
        // Checked first, so in the one-provider form the null dependencyProvider is never read.
        if (oneProvider) {
            return getFromOneProvider();
        }
        switch (id) {
            case 0: {
                final ArticlePresenter presenter = (ArticlePresenter) module;
                final Context context = (Context) contextProvider.get();
                // The second provider must supply an AccountManager, which is passed to
                // GeneralInfoSource ahead of the context.
                final AccountManager generalInfo = (AccountManager) dependencyProvider.get();
                Objects.requireNonNull(presenter);
                i_2.f(context, "context");
                i_2.f(generalInfo, "generalInfo");
                return new GeneralInfoSource(generalInfo, context);
            }
            case 1: {
                final ContextModule contextModule = (ContextModule) module;
                final ServiceManager serviceManager = (ServiceManager) contextProvider.get();
                final Gson gson = (Gson) dependencyProvider.get();
                Objects.requireNonNull(contextModule);
                i_2.f(serviceManager, "serviceManager");
                i_2.f(gson, "gson");
                return new LibraryNetwork(serviceManager, gson);

            }

            // Reached by any id other than 0 and 1 in the two-provider form.
            default: {
                final AppModule providerModule = (AppModule) module;
                final Context context = (Context) contextProvider.get();
                final ServiceManager serviceManager = (ServiceManager) dependencyProvider.get();
                Objects.requireNonNull(providerModule);
                i_2.f(context, "context");
                i_2.f(serviceManager, "serviceManager");
                return new ServiceSubjectCache(context, serviceManager);
            }
        }
    }

    public ServiceFactory(Object module, Provider contextProvider, Provider dependencyProvider, int id) {
        this.id = id;
        this.module = module;
        this.contextProvider = contextProvider;
        this.dependencyProvider = dependencyProvider;
    }

    /** Set by the one-provider constructor: get() then builds from contextProvider alone. */
    public boolean oneProvider;

    /**
     * The one-provider form app.di.AppComponent uses: id 0 the alerts source of the app context
     * (onboarding module), 3 the notification service over the database helper (app module).
     */
    public ServiceFactory(Object module, Provider provider, int id) {
        // The delegated constructor leaves oneProvider false, so the flag has to be set right
        // after it returns.
        this(module, provider, null, id);
        this.oneProvider = true;
    }

    private Object getFromOneProvider() {
        // The module is only checked for null; neither one-provider case reads it.
        Objects.requireNonNull(module);
        switch (id) {
            case 0: {
                final Context context = (Context) contextProvider.get();
                i_2.f(context, "context");
                return new tips.TipsSource(context);
            }
            case 3: {
                final app.auth2.DatabaseHelper databaseHelper = (app.auth2.DatabaseHelper) contextProvider.get();
                i_2.f(databaseHelper, "databaseHelper");
                return new notifications.NotificationService(databaseHelper);
            }
            default:
                // An id with no one-provider case fails on every get() call rather than at
                // construction.
                throw new IllegalStateException("ServiceFactory: no one-provider binding of id " + id);
        }
    }
}
