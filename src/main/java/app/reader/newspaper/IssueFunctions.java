package app.reader.newspaper;

import java.util.ArrayList;
import java.util.List;

/** Functions of the latest-issues stream; the instance picks the function. */
public final class IssueFunctions implements fo.i_2<List<IssueInfo>, co.v_2<List<IssueInfo>>> {
    /** Keeps the latest issues that can be stored (both dates known). */
    public static final IssueFunctions ARCHIVE_ISSUES = new IssueFunctions(0);

    public final int kind;

    public IssueFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public co.v_2<List<IssueInfo>> apply(List<IssueInfo> issues) {
        List<IssueInfo> kept = new ArrayList<>();
        for (IssueInfo issue : issues) {
            if (issue.latestDate != null && issue.activatedDate != null) {
                kept.add(issue);
            }
        }
        return co.v_2.s(kept);
    }
}
