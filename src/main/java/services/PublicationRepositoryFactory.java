package services;

import android.content.Context;

import javax.inject.Provider;

import app.component2.AppContainer;
import catalog.loaders.BundleRepository;
import publicationdata.PublicationRepository;

/**
 * Makes the publication screen's repository (a BundleRepository) from the app context. The
 * account's subscription state comes from the app's ServiceSubjectCache, so every repository
 * sees the same state; the second provider of the graph is not needed for that.
 */
public final class PublicationRepositoryFactory implements Provider<PublicationRepository> {
    private final Provider<?> contextProvider;

    private PublicationRepositoryFactory(Provider<?> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static PublicationRepositoryFactory of(Provider<?> contextProvider, Provider<?> unusedServiceProvider) {
        return new PublicationRepositoryFactory(contextProvider);
    }

    @Override
    public PublicationRepository get() {
        Context context = (Context) this.contextProvider.get();
        return new BundleRepository(context, AppContainer.getInstance().getServiceSubjectCache());
    }
}
