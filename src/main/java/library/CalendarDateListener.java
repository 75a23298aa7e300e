/*
 * Connects a calendar view to an IssueDetailViewModel. The calendar asks it whether the
 * latest-issues repository is still loading one service-and-key pair. A picked date is written
 * into the model's order result and issue info, then the group item is rebuilt and the new date is
 * published.
 */
package library;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.view.CalendarView;

import java.util.Date;

public final class CalendarDateListener implements CalendarView.OnDateSelectedListener {
    public final IssueDetailViewModel viewModel;
    public final kotlin.Pair<Service, String> issueKey;

    public CalendarDateListener(IssueDetailViewModel issueDetailViewModel, kotlin.Pair<Service, String> issueKey) {
        this.viewModel = issueDetailViewModel;
        this.issueKey = issueKey;
    }

    @Override
    public final boolean isLoading() {
        return this.viewModel.latestIssuesRepository.isLoading(this.issueKey);
    }

    @Override
    public final void onDateSelected(Date date) {
        // The result's issueDate must be replaced before updateGroupItem, because that method
        // looks up the library entry by this date.
        this.viewModel.getResult().issueDate = new IssueDateInfo(date);
        this.viewModel.getNewspaper().date = date;
        this.viewModel.updateGroupItem();
        IssueDetailViewModel issueDetailViewModel = this.viewModel;
        issueDetailViewModel.issueDateSubject.c(issueDetailViewModel.getResult().issueDate);
    }
}
