/*
 * One Provider class whose id chooses what get() builds from a module object and one provider. Id
 * 0 gives a TrialEligibility over a ServiceManager, 1 a CacheStore chosen by a build flag, 2 a
 * ResourceManager for a context, 3 a LocalStore over a DatabaseHelper, and any other id a
 * MediaConnection to RadioService. Each id except 1 creates a new object on every call, and each
 * module is only checked for null.
 */
package app.provider;

import android.content.ComponentName;
import android.content.Context;

import com.evsanor.pressreader.android.radio.v2.service.RadioService;

import java.util.Objects;

import common.CatalogUtils;
import pp.i_2;

import web.WebModule;
import app.component2.ContextModule;
import app.component2.ProviderPair;
import app.settings.AppConfig;
import app.auth2.ServiceManager;
import app.auth2.ResourceManager;
import app.auth2.DatabaseHelper;
import app.api.TrialEligibility;
import app.cache.CacheStore;
import modules.NetworkModule;
import media.MediaConnection;
import storage.LocalStore;
import javax.inject.Provider;

public final class ProvidedValueFactory implements Provider
{
    public final int id;
    public final Object module;
    public final Provider provider;

    @Override
    public Object get() {
        switch (id) {
            case 0: {
                final WebModule trialModule = (WebModule) module;
                final ServiceManager serviceManager = (ServiceManager) provider.get();
                Objects.requireNonNull(trialModule);
                i_2.f(serviceManager, "serviceManager");
                return new TrialEligibility(serviceManager);
            }

            case 1: {
                // Here module must be a ProviderPair. The flag is read on every call, so a changed
                // flag changes later results.
                return selectByFlag((ProviderPair) module, (AppConfig) provider.get());
            }

            case 2: {
                final NetworkModule networkModule = (NetworkModule) module;
                final Context context = (Context) provider.get();
                Objects.requireNonNull(networkModule);
                i_2.f(context, "context");
                return new ResourceManager(context);
            }

            case 3: {
                final ContextModule contextModule = (ContextModule) module;
                final DatabaseHelper databaseHelper = (DatabaseHelper) provider.get();
                Objects.requireNonNull(contextModule);
                i_2.f(databaseHelper, "databaseHelper");
                return new LocalStore(databaseHelper);
            }

            default: {
                final CatalogUtils catalogUtils = (CatalogUtils) this.module;
                final Context context = (Context) this.provider.get();
                Objects.requireNonNull(catalogUtils);
                i_2.f(context, "applicationContext");
                // The component is built from the same context and names the RadioService class.
                return new MediaConnection(context, new ComponentName(context, RadioService.class));
            }
        }
    }

    public static CacheStore selectByFlag(ProviderPair pair, AppConfig config) {
        Objects.requireNonNull(pair);
        i_2.f(config, "appConfiguration");
        // Picks pair.second when appBuild.enabled is true and pair.first otherwise; a null pick
        // throws NullPointerException with the message below.
        final CacheStore source = config.appBuild.enabled ? pair.second : pair.first;
        Objects.requireNonNull(source, "Cannot return null from a non-@Nullable @Provides method");
        return source;
    }

    public ProvidedValueFactory(Object module, Provider provider, int id) {
        this.id = id;
        this.module = module;
        this.provider = provider;
    }
}
