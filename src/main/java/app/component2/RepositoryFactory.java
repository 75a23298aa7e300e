/*
 * Provider whose role is fixed by the constructor that runs. The ContextModule-first constructor
 * sets switchId 0, and get() builds a BooksLocalSource. The four-provider constructor sets
 * switchId 1, and get() builds a PublicationViewModel. Each call returns a new object, and
 * providers are read by position, so argument order must match the casts in get().
 */
package app.component2;

import localdata.BooksLocalSource;

import checks.Checks;

import app.settings.AppConfig;
import app.settings.UserSettings;

import app.auth2.ResourceManager;
import app.auth2.ServiceManager;

import javax.inject.Provider;

import java.util.Objects;

import database.BooksDbHelper;

import catalog.loaders.BundleRepository;

import app.hub.PublicationViewModel;

public final class RepositoryFactory implements Provider {
    public final int switchId;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    // Holds the module when switchId is 0, otherwise a provider.
    public final Object fourthProvider;

    /**
     * Used for PublicationViewModel; the argument order is repository, ResourceManager, AppConfig,
     * ServiceManager.
     */
    public RepositoryFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider) {
        this.switchId = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (this.switchId) {
            case 0:
                {
                    // In this branch fourthProvider is the ContextModule itself, not a provider,
                    // so it is cast rather than called.
                    ContextModule module = (ContextModule) this.fourthProvider;
                    AppConfig appConfig = (AppConfig) this.firstProvider.get();
                    UserSettings userSettings = (UserSettings) this.secondProvider.get();
                    BooksDbHelper booksDbAdapter = (BooksDbHelper) this.thirdProvider.get();
                    // The checks run only after all three providers have been called, so a
                    // provider that throws does so before any null is reported.
                    Objects.requireNonNull(module);
                    Checks.parameterNotNull(appConfig, "appConfiguration");
                    Checks.parameterNotNull(userSettings, "userSettings");
                    Checks.parameterNotNull(booksDbAdapter, "booksDbAdapter");
                    return new BooksLocalSource(appConfig, userSettings, booksDbAdapter);
                }
            default:
                {
                    BundleRepository publicationRepository = (BundleRepository) this.firstProvider.get();
                    ResourceManager resourceManager = (ResourceManager) this.secondProvider.get();
                    AppConfig appConfig = (AppConfig) this.thirdProvider.get();
                    // Here fourthProvider must be a Provider; the default branch covers every
                    // switchId other than 0.
                    ServiceManager serviceManager = (ServiceManager) ((Provider) this.fourthProvider).get();
                    return new PublicationViewModel(publicationRepository, resourceManager, appConfig, serviceManager);
                }
        }
    }

    public RepositoryFactory(ContextModule module, Provider firstProvider, Provider secondProvider, Provider thirdProvider) {
        this.switchId = 0;
        this.fourthProvider = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }
}
