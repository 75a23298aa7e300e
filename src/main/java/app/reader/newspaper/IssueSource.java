package app.reader.newspaper;

import com.evsanor.pressreader.android.core.Service;

/** Where a catalog update reads from: the service of one CatalogSync. */
public final class IssueSource {
    public final CatalogSync sync;
    public final Service service;

    public IssueSource(CatalogSync sync) {
        this.sync = sync;
        this.service = sync.service;
    }
}
