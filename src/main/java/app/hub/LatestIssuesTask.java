package app.hub;

import java.util.List;

import app.auth2.LoadState;
import app.reader.newspaper.IssueInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Run once the publication's repositories are refreshed: the latest issues are shown as loaded. */
public final class LatestIssuesTask implements Function0<Unit> {
    public final PublicationViewModel viewModel;
    public final List<IssueInfo> latestIssues;

    public LatestIssuesTask(PublicationViewModel viewModel, List<IssueInfo> latestIssues) {
        this.viewModel = viewModel;
        this.latestIssues = latestIssues;
    }

    @Override
    public Unit invoke() {
        viewModel.issuesState.l(new LoadState.LoadStateSuccess<>(latestIssues, false));
        return Unit.INSTANCE;
    }
}
