package app.deferred;

import javax.inject.Provider;

public final class TaskProviderFactory implements Provider {

    @Override
    public final Object get() {
        // Every call creates a new TaskImpl; nothing is cached.
        return new TaskImpl();
    }

    /**
     * INSTANCE is created only when the holder class is first used.
     */
    public static final class InstanceHolder {
        public static final TaskProviderFactory INSTANCE = new TaskProviderFactory();
    }
}
