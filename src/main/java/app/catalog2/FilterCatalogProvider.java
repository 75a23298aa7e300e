/*
 * Returns the app's catalog repository when invoked; NewspaperFiltersRepository builds its
 * settingsLazy from the shared instance.
 */
package app.catalog2;

import app.component2.AppContainer;

public final class FilterCatalogProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final FilterCatalogProvider instance = new FilterCatalogProvider();

    public FilterCatalogProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContainer.getInstance().getCatalogRepository();
    }
}
