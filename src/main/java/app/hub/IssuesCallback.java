package app.hub;

import java.util.List;

import app.auth2.LoadState;
import app.reader.newspaper.IssueInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives each state of a publication's issue list from the latest-issues pager and shows it on
 * the publication screen's issues state.
 */
public final class IssuesCallback implements Function1<LoadState<List<IssueInfo>>, Unit> {
    public final PublicationViewModel viewModel;

    public IssuesCallback(PublicationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(LoadState<List<IssueInfo>> state) {
        viewModel.issuesState.l(state);
        return Unit.INSTANCE;
    }
}
