package keys;

import com.evsanor.pressreader.android.core.Service;

/** Names the catalog of one service; posted when that catalog must be synchronised. */
public final class CatalogKey {
    public final Service service;

    public CatalogKey(Service service) {
        this.service = service;
    }
}
