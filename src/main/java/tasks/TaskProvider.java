package tasks;

/**
 * The task source a deep-link handler is built with: unscoped, a fresh one for every handler
 * (TaskProviderFactory and the injectors make it with new). Its users call no member of it yet.
 */
public final class TaskProvider {
}
