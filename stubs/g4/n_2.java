// Stand-in for the R8 name of Glide's com.bumptech.glide.load.model.ModelLoader.
package g4;

import com.bumptech.glide.load.model.ModelLoader;

public interface n_2<Model, Data> extends ModelLoader<Model, Data> {
}
