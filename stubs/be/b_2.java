// Stand-in for the R8 name of Glide's com.bumptech.glide.load.model.UnitModelLoader (a loader that hands the
// model itself on as the data), under the app's g4.n_2 alias of ModelLoader.
package be;

import com.bumptech.glide.load.model.UnitModelLoader;

public final class b_2<Model> extends UnitModelLoader<Model> implements g4.n_2<Model, Model> {
}
