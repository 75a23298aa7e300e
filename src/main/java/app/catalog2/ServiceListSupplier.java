/*
 * Answers the app container's newspaper catalog each time it is invoked; SearchViewModel wraps it
 * as serviceListLazy.
 */
package app.catalog2;

import app.component2.AppContainer;

public final class ServiceListSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ServiceListSupplier INSTANCE = new ServiceListSupplier();

    public ServiceListSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContainer.getInstance().getNewspaperCatalog();
    }
}
