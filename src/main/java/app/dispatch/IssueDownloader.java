package app.dispatch;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.auth2.OrderHelper;
import app.component2.AppContainer;
import app.dispatch2.BaseActivity;
import app.reader.newspaper.IssueInfo;

/**
 * Orders and downloads one issue of a title (newspaper, issueDate) from an activity: start() runs
 * the order flow of an OrderHelper for it. The callbacks and the listener hear whether the order
 * was queued or failed.
 */
public final class IssueDownloader {

    /** Hears the outcome of the order of an issue. */
    public interface Callback {
        void onQueued(IssueDownloader downloader);

        void onFailed(IssueDownloader downloader, Throwable error);
    }

    public final BaseActivity activity;
    public IssueInfo newspaper;
    public Date issueDate;
    /** The number of pages of the issue (as the catalog gave it). */
    public int pages;
    public Callback listener;
    private final List<Callback> callbacks = new ArrayList<>();

    public IssueDownloader(BaseActivity activity) {
        this.activity = activity;
    }

    public void addCallback(Callback callback) {
        if (callback != null) {
            callbacks.add(callback);
        }
    }

    public void start() {
        if (activity.isFinishing() || newspaper == null) {
            notifyFailed(new IllegalStateException(newspaper == null ? "No title to download" : "Activity is finishing"));
            return;
        }
        try {
            OrderHelper helper = AppContainer.getInstance().createActivityComponent(activity);
            helper.order.publicationCode = newspaper.cid;
            helper.order.issueDate = new IssueDateInfo(issueDate != null ? issueDate : newspaper.issueDate);
            helper.startOrder();
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onQueued(this);
            }
            if (listener != null) {
                listener.onQueued(this);
            }
        } catch (RuntimeException e) {
            notifyFailed(e);
        }
    }

    private void notifyFailed(Throwable error) {
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onFailed(this, error);
        }
        if (listener != null) {
            listener.onFailed(this, error);
        }
    }
}
