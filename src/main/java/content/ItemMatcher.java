package content;

import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;

import java.util.Collection;
import java.util.List;

import app.reader.newspaper.CatalogItem;

/** Tells whether catalog items cover one of the given cids. */
public final class ItemMatcher {
    private ItemMatcher() {
    }

    /**
     * True when an item is one of the cids itself, or (with byBundle) when an item is a bundle of
     * bundles whose titles include one of the cids.
     */
    public static boolean matchesAny(List<CatalogItem> items, Collection<String> cids, boolean byBundle, List<Bundle> bundles) {
        if (items == null || cids == null || cids.isEmpty()) {
            return false;
        }
        for (CatalogItem item : items) {
            if (item.cid == null) {
                continue;
            }
            if (cids.contains(item.cid)) {
                return true;
            }
            if (byBundle && bundles != null) {
                for (Bundle bundle : bundles) {
                    if (item.cid.equals(bundle.id)) {
                        for (String cid : bundle.getCids()) {
                            if (cids.contains(cid)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
