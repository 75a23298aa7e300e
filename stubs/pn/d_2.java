// Stand-in for dagger.internal.SetFactory under its R8 name (pn.d_2), with its Builder (b_2: a = individual
// providers, b = collection providers). get() hands on to a real SetFactory built from those lists.
package pn;

import dagger.internal.SetFactory;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import javax.inject.Provider;

public final class d_2<T> implements Provider<Set<T>> {
    /** Read once by callers before building (a static of SetFactory kept by R8); not used otherwise. */
    public static int c;

    private final SetFactory<T> factory;

    public d_2(List<Provider<T>> individualProviders, List<Provider<Collection<T>>> collectionProviders, Object unused) {
        SetFactory.Builder<T> builder = SetFactory.builder(individualProviders.size(), collectionProviders.size());
        for (Provider<T> provider : individualProviders) {
            builder.addProvider(provider);
        }
        for (Provider<Collection<T>> provider : collectionProviders) {
            builder.addCollectionProvider(provider);
        }
        this.factory = builder.build();
    }

    @Override
    public Set<T> get() {
        return factory.get();
    }

    /** SetFactory.Builder */
    public static final class b_2<T> {
        /** individualProviders */
        public final List<Provider<T>> a = new ArrayList<>();

        /** collectionProviders */
        public final List<Provider<Collection<T>>> b = new ArrayList<>();
    }
}
