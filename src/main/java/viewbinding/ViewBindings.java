package viewbinding;

/**
 * The app's DI module for the activity tracker and reporter bindings (not androidx ViewBindings);
 * ActivityTrackerFactory and ActivityReporterFactory take it as their module argument.
 */
public final class ViewBindings {
}
