// Stand-in for the R8 name of Glide's com.bumptech.glide.load.model.ModelLoaderFactory (b = build).
// The real build(..) hands on to b(..).
package g4;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public interface o_2<Model, Data> extends ModelLoaderFactory<Model, Data> {
    n_2<Model, Data> b(r multiFactory);

    @Override
    default ModelLoader<Model, Data> build(MultiModelLoaderFactory multiFactory) {
        return b(new r(multiFactory));
    }

    @Override
    default void teardown() {
        // The factories that implement this hold no resources.
    }
}
