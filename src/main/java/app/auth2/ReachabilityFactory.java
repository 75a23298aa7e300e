/*
 * A javax.inject Provider that builds one of two objects from two other providers, chosen by
 * factoryType. Type 0 gives a ServiceReachabilityManager from a ConnectivityChecker and a
 * ServiceManager. Any other value gives a NewspaperRepository from a Context and a Gson. The
 * static methods only fix the type, and each get() call constructs a new object from the
 * providers' current values.
 */
package app.auth2;

import android.content.Context;

import app.api.ConnectivityChecker;
import app.reader.newspaper.NewspaperRepository;
import javax.inject.Provider;

import com.google.gson.Gson;

public final class ReachabilityFactory implements Provider {
    public final Provider firstProvider;
    public final Provider secondProvider;
    /**
     * 0 selects the reachability manager; every other value, including 1, selects the newspaper
     * repository.
     */
    public final int factoryType;

    
    public ReachabilityFactory(Provider provider, Provider provider2, int type) {
        this.factoryType = type;
        this.firstProvider = provider;
        this.secondProvider = provider2;
    }

    
    public static ReachabilityFactory forManagerAndServices(Provider provider, Provider provider2) {
        return new ReachabilityFactory(provider, provider2, 0);
    }

    
    public static ReachabilityFactory forContextAndGson(Provider provider, Provider provider2) {
        return new ReachabilityFactory(provider, provider2, 1);
    }

    /** The name the app component uses for forContextAndGson (the newspaper repository). */
    public static ReachabilityFactory create(Provider contextProvider, Provider gsonProvider) {
        return forContextAndGson(contextProvider, gsonProvider);
    }

    /** The name the app component uses for forManagerAndServices (the reachability manager). */
    public static ReachabilityFactory forServices(Provider checkerProvider, Provider servicesProvider) {
        return forManagerAndServices(checkerProvider, servicesProvider);
    }

    /** The name AppComponent2 uses for forManagerAndServices (the reachability manager). */
    public static ReachabilityFactory forConnectivity(Provider checkerProvider, Provider servicesProvider) {
        return forManagerAndServices(checkerProvider, servicesProvider);
    }

    /** The name AppComponent2 uses for forContextAndGson (the newspaper repository). */
    public static ReachabilityFactory forContext(Provider contextProvider, Provider gsonProvider) {
        return forContextAndGson(contextProvider, gsonProvider);
    }

    @Override
    public Object get() {
        switch (factoryType) {
            case 0:
                // The providers must yield the cast types in this order, or the cast throws
                // ClassCastException.
                return new ServiceReachabilityManager((ConnectivityChecker) firstProvider.get(), (ServiceManager) secondProvider.get());
            default:
                return new NewspaperRepository((Context) firstProvider.get(), (Gson) secondProvider.get());
        }
    }
}
