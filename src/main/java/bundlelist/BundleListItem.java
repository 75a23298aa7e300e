package bundlelist;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

/** A row of the bundles list: one bundle with the titles it holds. */
public final class BundleListItem {
    public final Bundle bundle;

    public BundleListItem(Bundle bundle) {
        this.bundle = bundle;
    }
}
