package app.registry.store;

import java.util.ArrayList;
import java.util.List;

import app.registry.PendingRegistrar;
import app.registry.Registrar;
import app.registry.Registration;

/**
 * The registrar in use. While it is still the pending one, registrations are also kept here, so
 * they can be given again to the real registrar when it takes over.
 */
public final class RegistryStore {
    public Registrar registrar = new PendingRegistrar();
    public final List<Registration> pendingRegistrations = new ArrayList<>();

    /** Puts the real registrar in place and hands it the registrations made meanwhile. */
    public synchronized void setRegistrar(Registrar real) {
        this.registrar = real;
        for (Registration registration : pendingRegistrations) {
            real.register(registration);
        }
        pendingRegistrations.clear();
    }
}
