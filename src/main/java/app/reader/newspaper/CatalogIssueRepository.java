package app.reader.newspaper;

import common.IssuesResult;

/** Looks titles up in the local catalog off the main thread, for the home feed's title cards. */
public final class CatalogIssueRepository {
    private final NewspaperRepository catalog;

    public CatalogIssueRepository(NewspaperRepository catalog) {
        this.catalog = catalog;
    }

    /** The catalog's title of a cid (any service); the result's value is null when there is none. */
    public co.v_2<IssuesResult<IssueInfo>> fetch(String cid) {
        return co.v_2.r(() -> new IssuesResult<>(catalog.findNewspaper(null, cid))).F(yo.a_2.c);
    }
}
