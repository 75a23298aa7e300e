package app.evlenix;

import android.content.Context;

import app.api.ArticlesApi;
import app.auth2.ResourceManager;
import app.auth2.ServiceManager;
import app.download.PushManager;
import app.reading.SubscriptionViewModel;
import app.settings.SettingsRepository;

import app.holders.NoOpHolder;

import app.connectivity.ConnectivityMonitor;

import bp.a_2;

/**
 * The kind decides what get() builds. Each kind needs the provider to yield a specific type,
 * otherwise the cast fails.
 */
public final class StatsProviderFactory implements a_2 {
    public final int kind;
    public final a_2 provider;

    /**
     * Always uses kind 3, so the provider must supply a ServiceManager.
     */
    public static StatsProviderFactory of(final a_2 provider){
        return new StatsProviderFactory(provider, 3);
    }

    public StatsProviderFactory(a_2 provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0:
                return new EvleNixDispatcher((ArticlesApi)this.provider.get());
            case 1:
                return new SubscriptionViewModel((ResourceManager)this.provider.get());
            case 2:
                return new SettingsRepository((Context)this.provider.get());
            case 3:
                return new PushManager((ServiceManager)this.provider.get());
            case 4:
                return new ConnectivityMonitor((Context)this.provider.get());
        }
        // Any unlisted kind yields a new NoOpHolder.
        NoOpHolder holder = new NoOpHolder();
        ServiceManager serviceManager = (ServiceManager)this.provider.get();
        return holder;
    }

}
