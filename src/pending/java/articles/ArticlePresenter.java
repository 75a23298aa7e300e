package articles;

import requests.RequestFactory;

/**
 * The "utils" DI module of the components (ModuleFactory, DependencyFactory, TrackingFactory,
 * CatalogProviderFactory, ContextSwitchProvider take it). Its provide methods live in those
 * factories; the module itself has no state.
 */
public final class ArticlePresenter implements RequestFactory {
}
