package modules;

/**
 * DI module for the newspaper source; ModuleFactory builds the NewspaperSource from the
 * container's NewspaperProvider and only checks that the module was given.
 */
public final class NewspaperModule {
}
