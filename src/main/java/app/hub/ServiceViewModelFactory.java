/*
 * Provider that creates a new ServiceSubscriptionViewModel on each get; Holder keeps the one
 * shared provider instance.
 */
package app.hub;

public final class ServiceViewModelFactory implements javax.inject.Provider {
    @Override
    public final Object get() {
        return new ServiceSubscriptionViewModel();
    }

    public static final class Holder {
        public static final ServiceViewModelFactory INSTANCE = new ServiceViewModelFactory();
    }
}
