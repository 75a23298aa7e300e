// Stand-in for the R8 name of Glide's com.bumptech.glide.load.model.MultiModelLoaderFactory: wraps the real one.
package g4;

import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public final class r {
    public final MultiModelLoaderFactory factory;

    public r(MultiModelLoaderFactory factory) {
        this.factory = factory;
    }
}
