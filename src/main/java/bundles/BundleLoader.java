package bundles;

import android.content.res.Resources;

import java.util.List;

import app.auth2.LoadState;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

/** Loads the bundles and publishes each load's state (loading, the bundles, or the error) through bundlesSubject. */
public class BundleLoader {

    public final zo.a_2<LoadState<List<Bundle>>> bundlesSubject = new zo.a_2<>();
    /** Used to word the error states. */
    public final Resources resources;

    public BundleLoader(Resources resources) {
        this.resources = resources;
    }
}
