package content;

import app.catalog2.LatestIssuesRepository;

/**
 * The issue paging of one publication: its cid and the repository whose pages (keyed by service
 * and cid) hold the issues loaded so far.
 */
public final class Paginator {
    public final String cid;
    public final LatestIssuesRepository pager;

    public Paginator(String cid, LatestIssuesRepository pager) {
        this.cid = cid;
        this.pager = pager;
    }
}
