package web;

/**
 * DI module of the web-backed bindings (TrialEligibility, the UI factory); the component builds
 * those from the ServiceManager and only checks that the module was given.
 */
public final class WebModule {
}
