// Stand-in for the R8 name of com.google.firebase.inject.Deferred; a_3 = Deferred.DeferredHandler (h = handle).
// The real handle(..) hands on to h(..).
package ga;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public interface a_2<T> extends Deferred<T> {
    interface a_3<T> extends Deferred.DeferredHandler<T> {
        void h(Provider<T> provider);

        @Override
        default void handle(Provider<T> provider) {
            h(provider);
        }
    }
}
