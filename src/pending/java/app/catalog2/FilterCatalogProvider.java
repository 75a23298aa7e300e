package app.catalog2;

import app.component2.AppContainer;

public final class FilterCatalogProvider extends pp.k_2 implements op.a_2 {
    public static final FilterCatalogProvider instance = new FilterCatalogProvider();

    public FilterCatalogProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // The catalog repository is fetched from AppContainer when invoked, not when this instance
        // is built.
        return AppContainer.getInstance().getCatalogRepository();
    }
}
