/*
 * Bundles the six objects a router is built from into one value, each fixed at construction.
 */
package navigation;

import android.content.Context;

import app.settings.AppConfig;

import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;

import fragments.FragmentFactory;

import app.settings.UserSettings;

/**
 * Dependencies needed by the Router.
 */
public final class RouterDependencies {

    public final UserSettings userPreferences;
    public final Context context;
    public final AppConfig appConfiguration;
    public final ServiceManager serviceManager;
    public final ServiceReachabilityManager serviceReachability;
    public final FragmentFactory fragmentFactory;

    /**
     * The arguments come in a different order from the fields: userPreferences is fourth, after
     * serviceManager.
     */
    public RouterDependencies(Context context, AppConfig appConfiguration, ServiceManager serviceManager, UserSettings userPreferences, ServiceReachabilityManager serviceReachability, FragmentFactory fragmentFactory) {
        this.context = context;
        this.appConfiguration = appConfiguration;
        this.serviceManager = serviceManager;
        this.userPreferences = userPreferences;
        this.serviceReachability = serviceReachability;
        this.fragmentFactory = fragmentFactory;
    }
}
