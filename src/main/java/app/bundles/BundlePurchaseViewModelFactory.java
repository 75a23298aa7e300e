/*
 * Builds a new BundlePurchaseViewModel on each get call, taking the bundle repository, resource
 * manager and subscription cache from their providers at that moment rather than at construction.
 * Because each call makes a new model, each one attaches its own listeners and may bind the
 * current service.
 */
package app.bundles;

import catalog.loaders.BundleRepository;
import app.auth2.ResourceManager;
import javax.inject.Provider;
import app.books.ServiceSubjectCache;

public final class BundlePurchaseViewModelFactory
        implements Provider {
    public final Provider<BundleRepository> repoProvider;
    public final Provider<ResourceManager> resourceManagerProvider;
    public final Provider<ServiceSubjectCache> subscriptionRepositoryProvider;

    public BundlePurchaseViewModelFactory(Provider<BundleRepository> repoProvider, Provider<ResourceManager> resourceManagerProvider, Provider<ServiceSubjectCache> subscriptionRepositoryProvider) {
        this.repoProvider = repoProvider;
        this.resourceManagerProvider = resourceManagerProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    }

    @Override
    public final Object get() {
        // The providers are read in constructor argument order; whether each returns a new or a
        // shared instance is up to that provider.
        BundleRepository bundleRepository = this.repoProvider.get();
        ResourceManager resourceManager = this.resourceManagerProvider.get();
        ServiceSubjectCache subscriptionRepository = this.subscriptionRepositoryProvider.get();
        return new BundlePurchaseViewModel(bundleRepository, resourceManager, subscriptionRepository);
    }
}
