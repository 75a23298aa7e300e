/*
 * Single Provider class that builds a new object on each get call from the value of a wrapped
 * provider. The kind field, from 0 to 4, selects which class is built. The value of the wrapped
 * provider is passed to that class's constructor.
 */
package app.evlenix;

import android.content.Context;

import app.api.ArticlesApi;
import app.auth2.ResourceManager;
import app.auth2.ServiceManager;
import app.download.PushManager;
import app.reading.SubscriptionViewModel;
import app.settings.SettingsRepository;

import app.holders.NoOpHolder;

import app.auth2.ConnectivityMonitor;

import javax.inject.Provider;

public final class StatsProviderFactory implements Provider {
    public final int kind;
    public final Provider provider;

    public static StatsProviderFactory of(final Provider provider){
        // of always uses kind 3, so the wrapped provider must supply a ServiceManager.
        return new StatsProviderFactory(provider, 3);
    }

    public StatsProviderFactory(Provider provider, int kind) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // Each case casts the provider's value to the type its constructor needs, so a provider of
        // the wrong type throws ClassCastException when get is called.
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
        // Any other kind returns a new NoOpHolder. The provider is still called and its value is
        // cast to ServiceManager.
        NoOpHolder holder = new NoOpHolder();
        ServiceManager serviceManager = (ServiceManager)this.provider.get();
        return holder;
    }

}
