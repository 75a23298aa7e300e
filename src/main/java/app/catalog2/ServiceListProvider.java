/*
 * Answers the app container's newspaper catalog each time it is invoked; LatestIssuesRepository
 * wraps it as servicesLazy.
 */
package app.catalog2;

import app.component2.AppContainer;

public final class ServiceListProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ServiceListProvider INSTANCE = new ServiceListProvider();

    public ServiceListProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return AppContainer.getInstance().getNewspaperCatalog();
    }
}
