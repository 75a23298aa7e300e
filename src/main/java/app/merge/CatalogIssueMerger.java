package app.merge;

import java.util.List;

import app.reader.newspaper.CatalogSync;
import app.reader.newspaper.IssueInfo;

/**
 * Kind 6: joins a stored catalog with the latest issues fetched meanwhile; the latest issues are
 * what the sync saves (the catalog itself was stored already). Without any, the titles pass.
 */
public final class CatalogIssueMerger implements fo.c_2<List<IssueInfo>, List<IssueInfo>, List<IssueInfo>> {
    public final CatalogSync sync;
    public final int kind;

    public CatalogIssueMerger(CatalogSync sync, int kind) {
        this.sync = sync;
        this.kind = kind;
    }

    @Override
    public List<IssueInfo> f(List<IssueInfo> catalog, List<IssueInfo> latest) {
        return latest != null && !latest.isEmpty() ? latest : catalog;
    }
}
