/*
 * A Provider that builds a new tasks.TaskProvider on every get call, so no instance is cached
 * between calls. The holder classes expose one shared factory.
 */
package app.deferred;

import javax.inject.Provider;

public final class TaskProviderFactory implements Provider {

    @Override
    public final Object get() {
        return new tasks.TaskProvider();
    }

    public static final class InstanceHolder {
        /**
         * Created once, when InstanceHolder is first loaded, as Java class initialisation
         * guarantees.
         */
        public static final TaskProviderFactory INSTANCE = new TaskProviderFactory();
    }

    /** The same shared provider under the holder name app.di.AppComponent uses. */
    public static final class SingletonHolder {
        public static final TaskProviderFactory instance = InstanceHolder.INSTANCE;
    }
}
