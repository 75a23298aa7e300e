package dispatch;

import android.app.Activity;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.mylibrary.NewspaperInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.auth2.OrderHelper;
import app.component2.AppContainer;

/**
 * Downloads issues into the library: each entry is ordered from the server (which checks access
 * and starts the download), one after the other. silent keeps the flow's dialogs quiet where it
 * can; callback hears the outcome.
 */
public final class DownloadAction {
    /** One issue to download; autoOpen opens it once it is ready. */
    public static final class Entry {
        public final NewspaperInfo info;
        public boolean autoOpen;

        public Entry(NewspaperInfo info) {
            this.info = info;
        }
    }

    /** Hears the outcome of a download action. */
    public interface Callback {
        void onQueued(DownloadAction action);

        void onFailed(DownloadAction action, Throwable error);
    }

    public final Activity activity;
    public final List<Entry> entries = new ArrayList<>();
    public String cid;
    public Date issueDate;
    public Service service;
    public boolean silent;
    public Callback callback;

    public DownloadAction(Activity activity) {
        this.activity = activity;
    }

    public void add(Entry entry) {
        this.entries.add(entry);
    }

    public void start() {
        if (this.activity.isFinishing()) {
            return;
        }
        try {
            for (Entry entry : this.entries) {
                OrderHelper helper = AppContainer.getInstance().createActivityComponent(this.activity);
                OrderHelper.OrderState order = helper.order;
                order.publicationCode = entry.info.cid != null ? entry.info.cid : this.cid;
                order.issueDate = new IssueDateInfo(entry.info.issueDate != null ? entry.info.issueDate : this.issueDate);
                order.service = this.service;
                helper.startOrder();
            }
            if (this.callback != null) {
                this.callback.onQueued(this);
            }
        } catch (RuntimeException e) {
            if (this.callback != null) {
                this.callback.onFailed(this, e);
            } else {
                throw e;
            }
        }
    }
}
