/*
 * A download controller for an activity that refreshes the issue detail model's library entry and
 * download state.
 */
package library;

import app.dispatch.DownloadController;
import app.dispatch2.BaseActivity;

public final class IssueRefreshCallback extends DownloadController {
    public final IssueDetailViewModel viewModel;

    public IssueRefreshCallback(BaseActivity baseActivity, IssueDetailViewModel issueDetailViewModel) {
        super(baseActivity);
        this.viewModel = issueDetailViewModel;
    }

    @Override
    public final void onRefresh() {
        IssueDetailViewModel issueDetailViewModel = this.viewModel;
        // The group item goes first because updateDownloadState reads groupItemSubject's current
        // value to decide whether progress stays visible.
        issueDetailViewModel.updateGroupItem();
        issueDetailViewModel.updateDownloadState();
    }
}
