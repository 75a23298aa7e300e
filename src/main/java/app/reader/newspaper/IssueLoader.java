package app.reader.newspaper;

import java.util.List;

/**
 * Loads the latest issue of each title of a list (kind 0: titles of a fresh catalog, kind 1: the
 * titles already stored) through the sync's fetchLatestIssues.
 */
public final class IssueLoader implements fo.i_2<List<IssueInfo>, co.v_2<List<IssueInfo>>> {
    public final CatalogSync sync;
    public final int kind;

    public IssueLoader(CatalogSync sync, int kind) {
        this.sync = sync;
        this.kind = kind;
    }

    @Override
    public co.v_2<List<IssueInfo>> apply(List<IssueInfo> titles) {
        return this.sync.fetchLatestIssues(titles);
    }
}
