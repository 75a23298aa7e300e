package app.dispatch;

import java.util.Date;

import app.component2.AppContainer;
import app.dispatch2.BaseActivity;
import app.download.Edition;
import app.download.PushManager;
import app.edition.EditionUpdateEvent;
import app.listeners.MyLibraryGroupListener;
import app.reader.newspaper.IssueInfo;
import bus.EventBus;
import com.evsanor.pressreader.android.core.Service;

/**
 * Starts issue downloads for an activity and tells the bound screen when its library entry
 * changes. Subclasses refresh their screen in {@link #onRefresh}.
 */
public abstract class DownloadController {
    public final BaseActivity activity;
    public MyLibraryGroupItem groupItem;
    public MyLibraryGroupListener listener;
    private eo.b_2 updates;

    public DownloadController(BaseActivity activity) {
        this.activity = activity;
    }

    /** Called on the main thread after the bound entry changed. */
    public void onRefresh() {
    }

    /** Binds a screen's entry; its changes are reported to the listener from now on. */
    public void bind(MyLibraryGroupItem groupItem, MyLibraryGroupListener listener) {
        this.groupItem = groupItem;
        this.listener = listener;
        if (this.updates == null) {
            this.updates = EventBus.INSTANCE.listen(EditionUpdateEvent.class).j(do_.a_2.a()).k(this::onEditionUpdated);
        }
    }

    private void onEditionUpdated(EditionUpdateEvent event) {
        MyLibraryGroupListener listener = this.listener;
        if (listener == null) {
            return;
        }
        MyLibraryGroupItem current = listener.getMyLibraryGroupItem();
        Edition bound = current != null ? current.item : null;
        if (bound == null || event.edition == null || bound == event.edition
                || (bound.getCid() != null && bound.getCid().equals(event.edition.getCid())
                && bound.issueDate != null && bound.issueDate.equals(event.edition.issueDate))) {
            onRefresh();
            listener.onChanged();
        }
    }

    /** Stops reporting changes. */
    public void release() {
        eo.b_2 updates = this.updates;
        this.updates = null;
        if (updates != null) {
            updates.dispose();
        }
        this.listener = null;
    }

    /**
     * Puts the issue of that date into the library and queues its download, after the user agreed
     * to a large download over mobile data where the activity asks.
     *
     * @param sourceType where the download was started from (for the library entry)
     * @param openWhenReady whether the reader opens once the first pages are in
     * @param preview whether only the free preview pages are fetched
     * @param silent whether no confirmation is asked for
     */
    public void download(IssueInfo newspaper, Date issueDate, Service service, int sourceType, boolean openWhenReady, boolean preview, boolean silent) {
        PushManager library = AppContainer.getInstance().getLibrary();
        Edition edition = library.findItem(newspaper.cid, issueDate);
        if (edition == null) {
            edition = library.createItem(newspaper, issueDate, service, preview);
        }
        if (edition == null) {
            return;
        }
        final Edition queued = edition;
        if (openWhenReady && this.activity != null) {
            EventBus.INSTANCE.listen(EditionUpdateEvent.class).filter(event -> event.edition != null && event.edition.rowId == queued.rowId && !queued.getPages().isEmpty())
                    .take(1).observeOn(do_.a_2.a()).subscribe(event -> this.activity.startActivity(
                            AppContainer.getInstance().getIntentFactory().createReaderIntent(queued)));
        }
        Runnable start = () -> {
            AppContainer.getInstance().configManager.start(queued.getItemId());
            EventBus.INSTANCE.post(new EditionUpdateEvent(queued, queued.progress, null));
        };
        if (silent || this.activity == null) {
            start.run();
        } else {
            // Runs start at once unless it shows the mobile-data dialog, which then runs it.
            this.activity.confirmLargeDownload(start, edition);
        }
    }
}
