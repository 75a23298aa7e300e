package app.component2;

import articles.ArticlePresenter;

import catalog.NewspaperCatalog;

import ee.HotspotManager;

import java.util.Objects;

import javax.inject.Provider;

/**
 * Merged provider of the catalog bindings of the utils module (ArticlePresenter); kind 2 builds the
 * newspaper catalog over the component's HotspotManager, anew on each get().
 */
public final class CatalogProviderFactory implements Provider {
    public final ArticlePresenter module;
    public final Provider provider;
    public final int kind;

    public CatalogProviderFactory(ArticlePresenter module, Provider provider, int kind) {
        this.module = module;
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 2: {
                Objects.requireNonNull(this.module);
                HotspotManager hotspotManager = (HotspotManager) this.provider.get();
                Objects.requireNonNull(hotspotManager, "hotspotManager");
                return new NewspaperCatalog(hotspotManager);
            }
            default:
                throw new IllegalStateException("CatalogProviderFactory: no binding of kind " + this.kind);
        }
    }
}
