// Stand-in for dagger.internal.DoubleCheck under the invented alias providers.CachedProvider: of = provider.
package providers;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class CachedProvider {
    private CachedProvider() {
    }

    public static <T> Provider<T> of(Provider<T> delegate) {
        return DoubleCheck.provider(delegate);
    }
}
