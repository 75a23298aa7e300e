package configuration;

import java.util.Objects;

import javax.inject.Provider;

import app.auth2.ServiceManager;
import app.books.LicenseSource;

/**
 * Builds a new LicenseSource (the book licences of the services) on every get(). The service
 * configuration is fetched and null-checked: the licences need the server set up.
 */
public final class SettingsFactory implements Provider {
    public final Object module;
    public final Provider serviceManager;
    public final Provider serviceConfig;

    public SettingsFactory(Object module, Provider serviceManager, Provider serviceConfig) {
        this.module = module;
        this.serviceManager = serviceManager;
        this.serviceConfig = serviceConfig;
    }

    @Override
    public Object get() {
        Objects.requireNonNull(module);
        Objects.requireNonNull(serviceConfig.get(), "serviceConfig");
        return new LicenseSource((ServiceManager) serviceManager.get());
    }
}
