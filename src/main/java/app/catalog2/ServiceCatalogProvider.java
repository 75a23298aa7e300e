/*
 * Returns the app's catalog repository when invoked; ServiceListLoader builds its lazyCatalog from
 * the shared instance.
 */
package app.catalog2;

import app.component2.AppContainer;

public final class ServiceCatalogProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ServiceCatalogProvider instance = new ServiceCatalogProvider();

    public ServiceCatalogProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContainer.getInstance().getCatalogRepository();
    }
}
