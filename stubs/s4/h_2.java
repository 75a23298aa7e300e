// Stand-in for the R8 name of Glide's com.bumptech.glide.request.target.CustomTarget (c = onResourceReady).
// Subclasses override c(resource, transition); the real onResourceReady hands on to it.
package s4;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public abstract class h_2 extends CustomTarget<Object> {
    public abstract void c(Object resource, Transition transition);

    @Override
    public void onResourceReady(Object resource, Transition<? super Object> transition) {
        c(resource, transition);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // The subclasses keep no reference to the loaded resource, so there is nothing to release.
    }
}
