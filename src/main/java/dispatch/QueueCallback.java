package dispatch;

import android.widget.Toast;

import com.evsanor.pressreader.android.core.Service;
import com.pacificmagazines.newidea.R;

import java.util.Date;

import app.reader.newspaper.IssueInfo;

/**
 * Outcome of the order screen's download: a failure is told to the user, and the issue is
 * offered again through the order flow (which explains why it can't be had).
 */
public final class QueueCallback implements DownloadAction.Callback {
    public final ActivityDispatchCallback listener;
    public final IssueInfo newspaper;
    public final Date issueDate;
    public final Service service;

    public QueueCallback(ActivityDispatchCallback listener, IssueInfo newspaper, Date issueDate, Service service) {
        this.listener = listener;
        this.newspaper = newspaper;
        this.issueDate = issueDate;
        this.service = service;
    }

    @Override
    public void onQueued(DownloadAction action) {
        ju.a_2.a.a("Download queued: " + this.newspaper.cid + " " + this.issueDate);
    }

    @Override
    public void onFailed(DownloadAction action, Throwable error) {
        ju.a_2.a.d(error);
        if (this.listener.activity != null) {
            Toast.makeText(this.listener.activity, R.string.error_network_error, Toast.LENGTH_SHORT).show();
            this.listener.placeOrder(this.newspaper, this.issueDate, this.service, 0, false, null, true);
        }
    }
}
