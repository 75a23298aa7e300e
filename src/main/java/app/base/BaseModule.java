package app.base;

/**
 * DI module of the feature component. It carries no state: the providers that take it
 * (ModuleSwitchProvider, FavoriteClickListener) build their objects from the other arguments and
 * only check that the module was given.
 */
public final class BaseModule {
}
