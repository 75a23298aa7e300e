package modules;

/**
 * DI module of the network bindings (resource manager, connectivity monitor, locale store); the
 * providers that take it build their objects from the app context and only check that the module
 * was given.
 */
public final class NetworkModule {
}
