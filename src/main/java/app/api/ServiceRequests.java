package app.api;

/** The XML commands of a service, as one shared object (the loaders reach it through INSTANCE). */
public final class ServiceRequests {
    public static final ServiceRequests INSTANCE = new ServiceRequests();

    private ServiceRequests() {
    }
}
