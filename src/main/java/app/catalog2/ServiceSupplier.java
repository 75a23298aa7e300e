/*
 * Answers the app container's newspaper catalog; ArticleSearchViewModel2 wraps it lazily, and
 * getSearcher casts it to NewspaperRepository.
 */
package app.catalog2;

import app.component2.AppContainer;

public final class ServiceSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ServiceSupplier INSTANCE = new ServiceSupplier();

    public ServiceSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContainer.getInstance().getNewspaperCatalog();
    }
}
