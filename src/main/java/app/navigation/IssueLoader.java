package app.navigation;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import app.component2.AppContainer;
import app.reader.newspaper.IssueInfo;

/**
 * Loads what the payment screen shows of the single issue being bought (its title from the
 * catalog) and hands it to the view model.
 */
public final class IssueLoader implements Runnable {
    public final NewspaperInfo info;
    public final PaymentViewModel viewModel;

    public IssueLoader(NewspaperInfo info, PaymentViewModel viewModel) {
        this.info = info;
        this.viewModel = viewModel;
    }

    @Override
    public void run() {
        Service service = this.viewModel.getIssuesResponse().service;
        IssueInfo title = AppContainer.getInstance().getCatalog().find(service, this.info.cid);
        if (title != null && this.info.title == null) {
            this.info.title = title.title;
        }
        this.viewModel.newspaperInfo.postValue(this.info);
    }
}
