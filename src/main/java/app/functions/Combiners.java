package app.functions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import app.reader.newspaper.IssueInfo;
import id.Subscription;

/** Zippers of the catalog update; the instance picks the join. */
public final class Combiners implements fo.c_2<List, List, List> {
    /** Catalog titles + the user's delivery subscriptions: subscribed titles are marked favourite. */
    public static final Combiners CATALOG_MERGE = new Combiners(0);
    /** Latest issues of the titles + the user's latest read issues: one entry per cid, the newer wins. */
    public static final Combiners ISSUES_MERGE = new Combiners(1);

    public final int kind;

    public Combiners(int kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public List f(List first, List second) {
        switch (this.kind) {
            case 0: {
                HashSet<String> subscribed = new HashSet<>();
                for (Object item : second) {
                    subscribed.add(((Subscription) item).cid);
                }
                for (Object item : first) {
                    IssueInfo issue = (IssueInfo) item;
                    if (subscribed.contains(issue.cid)) {
                        issue.favorite = true;
                        issue.isFavorite = true;
                    }
                }
                return first;
            }
            default: {
                LinkedHashMap<String, IssueInfo> merged = new LinkedHashMap<>();
                for (Object item : first) {
                    IssueInfo issue = (IssueInfo) item;
                    merged.put(issue.cid, issue);
                }
                for (Object item : second) {
                    IssueInfo read = (IssueInfo) item;
                    IssueInfo known = merged.get(read.cid);
                    if (known == null || (read.latestDate != null && (known.latestDate == null || read.latestDate.after(known.latestDate)))) {
                        merged.put(read.cid, read);
                    }
                }
                return new ArrayList<>(merged.values());
            }
        }
    }
}
