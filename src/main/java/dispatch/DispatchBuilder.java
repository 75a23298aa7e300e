package dispatch;

import com.evsanor.pressreader.android.core.Service;

import java.util.Date;

import app.dispatch2.BaseActivity;
import app.download.Edition;

/**
 * Hands an issue (cid and date on a service) to its download: the activity first asks whether a
 * large download over the mobile network is fine (when that warning applies), then callback runs.
 * Built by AppContainer.newDispatch; fill the fields, then send().
 */
public final class DispatchBuilder {
    public final BaseActivity activity;
    public String cid;
    public Date issueDate;
    public Service service;
    public Runnable callback;

    public DispatchBuilder(BaseActivity activity) {
        this.activity = activity;
    }

    public void send() {
        Edition edition = new Edition();
        edition.cid = this.cid;
        edition.issueDate = this.issueDate;
        edition.serviceName = this.service != null ? this.service.name : null;
        this.activity.confirmLargeDownload(this.callback, edition);
    }
}
