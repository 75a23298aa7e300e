package loading;

import java.util.List;

import app.auth2.LoadState;
import app.hub.PublicationViewModel;
import app.reader.newspaper.IssueInfo;
import app.util.LoadStates;

import io.reactivex.functions.Consumer;

/** Takes each state of a load; kind says whose. */
public final class LoadConsumer implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public LoadConsumer(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (kind) {
            case 27: {
                // The latest issues of the publication screen: the state is shown, and the newest
                // issue becomes the current one once the first issues arrive.
                PublicationViewModel viewModel = (PublicationViewModel) target;
                LoadState<List<IssueInfo>> state = (LoadState<List<IssueInfo>>) value;
                viewModel.issuesState.l(state);
                List<IssueInfo> issues = state.getData();
                viewModel.loadingVisible.l(LoadStates.isLoading(state) && issues == null);
                viewModel.errorVisible.l(state instanceof LoadState.LoadStateFailure && issues == null);
                if (issues != null && !issues.isEmpty()) {
                    if (viewModel.currentIssue.d() == null) {
                        viewModel.currentIssue.l(issues.get(0));
                    }
                    viewModel.dataLoaded.l(Boolean.TRUE);
                }
                return;
            }
            default:
                throw new IllegalStateException("LoadConsumer: unknown kind " + kind);
        }
    }
}
