package app.reader.newspaper;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;

/**
 * Kind 0: a read issue counts as the title's latest issue as of its issue date; issues without a
 * date are dropped.
 */
public final class LatestIssueMapper implements fo.i_2<List<IssueInfo>, List<IssueInfo>> {
    public final Service service;
    public final int kind;

    public LatestIssueMapper(Service service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public List<IssueInfo> apply(List<IssueInfo> issues) {
        List<IssueInfo> result = new ArrayList<>();
        for (IssueInfo issue : issues) {
            if (issue.issueDate == null) {
                continue;
            }
            if (issue.latestDate == null) {
                issue.latestDate = issue.issueDate;
            }
            if (issue.activatedDate == null) {
                issue.activatedDate = issue.issueDate;
            }
            result.add(issue);
        }
        return result;
    }
}
