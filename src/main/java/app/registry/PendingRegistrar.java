package app.registry;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the real registrar until it is ready; it keeps what it is given. */
public final class PendingRegistrar implements Registrar {
    public final List<Registration> received = new ArrayList<>();

    @Override
    public synchronized void register(Registration registration) {
        received.add(registration);
    }
}
