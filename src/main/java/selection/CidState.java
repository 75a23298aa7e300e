package selection;

import app.catalog2.LatestIssuesRepository;

/** The title selected in the publications hub, with the subscriptions that load its issues. */
public final class CidState {
    public final String cid;
    public final LatestIssuesRepository paging;
    public final eo.a_2 disposables = new eo.a_2();
    public final eo.a_2 pagingDisposables = new eo.a_2();

    public CidState(String cid, LatestIssuesRepository paging) {
        this.cid = cid;
        this.paging = paging;
    }
}
