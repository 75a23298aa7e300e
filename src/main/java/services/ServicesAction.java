package services;

/** What happened on the services (editions) screen. */
public abstract class ServicesAction {
    /** The active service changed (or changing it failed); the screen shows the active one again. */
    public static final class ServiceChanged extends ServicesAction {
    }
}
