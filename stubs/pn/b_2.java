// Stand-in for dagger.internal.DoubleCheck under its R8 name (pn.b_2): b = provider, a = lazy.
package pn;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class b_2 {
    private b_2() {
    }

    /** DoubleCheck.provider */
    public static <T> Provider<T> b(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }

    /** DoubleCheck.lazy */
    public static <T> Lazy<T> a(Provider<T> provider) {
        return DoubleCheck.lazy(provider);
    }
}
