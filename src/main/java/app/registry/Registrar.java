package app.registry;

/** Takes registrations. */
public interface Registrar {
    void register(Registration registration);
}
