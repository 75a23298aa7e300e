package onboarding;

/**
 * DI module of the onboarding bindings (the tips and alerts sources); the providers that take it
 * build their objects from the app context and only check that the module was given.
 */
public final class ContextFactory {
}
