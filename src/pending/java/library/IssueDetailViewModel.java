package library;

import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.lifecycle.ViewModel;

import app.auth2.ContextProvider;
import app.auth2.NetworkUtils;
import app.auth2.OrderHelper;

import app.catalog2.LatestIssuesRepository;

import app.component2.AppContainer;

import app.dispatch.DownloadController;
import app.dispatch.MyLibraryGroupItem;

import app.dispatch2.BaseActivity;

import app.download.Edition;

import app.issuedetails.IssueLoader;

import app.issues.IssueDownloadTracker;

import app.listeners.MyLibraryGroupListener;

import app.reader.newspaper.IssueInfo;

import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.thumbnail.NewspaperDownloadProgress;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * State for one issue's detail screen. newspaper and result must be set before most methods run,
 * because their getters return the fields unchecked.
 */
public final class IssueDetailViewModel extends ViewModel {
    public jo.k_2 disposable;
    public final IssueDownloadTracker downloadTracker = new IssueDownloadTracker();
    public final zo.a_2<Boolean> availableSubject = new zo.a_2<>();
    public final zo.a_2<Boolean> subscribedSubject = new zo.a_2<>();
    public final zo.a_2<Boolean> loadingSubject = new zo.a_2<>();
    public zo.a_2<Boolean> selectedSubject = new zo.a_2<>();
    public final zo.a_2<Boolean> progressVisibleSubject = new zo.a_2<>();
    public final zo.a_2<MyLibraryGroupItem> groupItemSubject = new zo.a_2<>();
    public final zo.a_2<NewspaperDownloadProgress.DownloadState> downloadStateSubject = new zo.a_2<>();
    public final zo.a_2<Boolean> updatedSubject = new zo.a_2<>();
    public final zo.b_2<String> errorSubject = new zo.b_2<>();
    public final zo.b_2<IssueDateInfo> issueDateSubject = new zo.b_2<>();
    public final eo.a_2 disposables = new eo.a_2();
    public IssueInfo newspaper;
    public OrderHelper.OrderState result;
    public int itemWidth;
    public int itemHeight;
    public String source = "";
    public final LatestIssuesRepository latestIssuesRepository = new LatestIssuesRepository(0, 3);
    public final ContextProvider contextProvider;
    /**
     * When the download controller reports a change, this recomputes the download state and
     * signals an update. It hands back the group item last published.
     */
    public final MyLibraryGroupListener groupListener = new MyLibraryGroupListener() {
        @Override
        public final void onChanged() {
            IssueDetailViewModel.this.updateDownloadState();
            IssueDetailViewModel.this.notifyUpdated();
        }

        @Override
        public final MyLibraryGroupItem getMyLibraryGroupItem() {
            return IssueDetailViewModel.this.groupItemSubject.v();
        }
    };

    public IssueDetailViewModel(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final void onCleared() {
        // Disposes the observer and nulls it, so a second clear skips it.
        jo.k_2 observer = this.disposable;
        if (observer != null) {
            go.b_2.dispose(observer);
            this.disposable = null;
        }
        this.latestIssuesRepository.clear();
        this.disposables.d();
    }

    public final String getIssueDateTitle() {
        StringBuilder builder = new StringBuilder();
        // The title is the weekday abbreviation in the device locale, a comma, then the locale's
        // medium date.
        Format format = new SimpleDateFormat("EEE", Locale.getDefault());
        Object date = getNewspaper().date;
        StringBuilder builder1 = builder.append(format.format(date == null ? "" : date)).append(", ");
        Format mediumDateFormat = DateFormat.getMediumDateFormat(this.contextProvider.context);
        Date date2 = getNewspaper().date;
        return builder1.append(mediumDateFormat.format(date2 != null ? date2 : "")).toString();
    }

    /**
     * Order matters: the controller must be set first, because updateGroupItem binds the group
     * item only when a controller exists.
     */
    public final void attach(BaseActivity baseActivity) {
        this.downloadTracker.setController(new IssueRefreshCallback(baseActivity, this));
        updateDownloadState();
        notifyUpdated();
        updateGroupItem();
    }

    public final void updateGroupItem() {
        // findItem can return null, as updateDownloadState allows for; a group item is still
        // created and published.
        MyLibraryGroupItem groupItem = new MyLibraryGroupItem(AppContainer.getInstance().getLibrary().findItem(getResult().publicationCode, getResult().issueDate.date));
        this.groupItemSubject.c(groupItem);
        DownloadController controller = this.downloadTracker.controller;
        if (controller != null) {
            controller.bind(groupItem, this.groupListener);
        }
    }

    public final void download(int i2, boolean z) {
        // Without a controller, for example before attach, the request is dropped and nothing is
        // notified.
        DownloadController controller = this.downloadTracker.controller;
        if (controller != null) {
            controller.download(getNewspaper(), getResult().issueDate.date, getResult().service, i2, z, getResult().preview, false);
            notifyUpdated();
            updateDownloadState();
        }
    }

    public final void updateDownloadState() {
        // Progress starts visible and is hidden only in the Downloading case below.
        this.progressVisibleSubject.c(Boolean.TRUE);
        Edition edition = AppContainer.getInstance().getLibrary().findItem(getResult().publicationCode, getResult().issueDate.date);
        NewspaperDownloadProgress.DownloadState state;
        // Removed library entries count as absent.
        if (edition != null && !edition.removed) {
            if (edition.isReady()) {
                state = NewspaperDownloadProgress.DownloadState.Ready;
            } else if (edition.isCloud()) {
                state = NewspaperDownloadProgress.DownloadState.Cloud;
            } else {
                state = NewspaperDownloadProgress.DownloadState.Downloading;
            }
        } else {
            // not in the library: it may still be known as a cloud issue
            IssueDownloadTracker tracker = this.downloadTracker;
            String cid = getResult().publicationCode;
            Date date = getResult().issueDate.date;
            // The cloud key is the cid followed by the tracker-formatted date; an empty cid or a
            // null date never matches.
            if (!TextUtils.isEmpty(cid) && date != null ? tracker.cloudIssueKeys.contains(new StringBuilder().append(cid).append(tracker.dateFormat.format(date)).toString())
                    : false) {
                state = NewspaperDownloadProgress.DownloadState.Cloud;
            } else {
                state = NewspaperDownloadProgress.DownloadState.None;
            }
        }
        if (state == NewspaperDownloadProgress.DownloadState.Downloading) {
            MyLibraryGroupItem groupItem = this.groupItemSubject.v();
            // Progress is hidden when there is no group item. It is also hidden when the item is
            // neither downloading nor in the cloud and the device is offline.
            if ((groupItem != null ? groupItem.item : null) == null || !groupItem.item.isDownloading() && !groupItem.item.isCloud() && !NetworkUtils.isNetworkConnected()) {
                this.progressVisibleSubject.c(Boolean.FALSE);
            }
        }
        // Progress visibility is published before the state itself.
        this.downloadStateSubject.c(state);
    }

    public final void notifySubscriptionChanged() {
        this.subscribedSubject.c(getResult().subscribed);
    }

    /**
     * The loader uses the size held in itemWidth and itemHeight and the current source.
     */
    public final IssueLoader createLoader(eo.a_2 subscription) {
        return new IssueLoader(getNewspaper(), subscription, this.source, this.itemWidth, this.itemHeight);
    }

    public final IssueInfo getNewspaper() {
        return this.newspaper;
    }

    public final OrderHelper.OrderState getResult() {
        return this.result;
    }

    public final void notifyUpdated() {
        this.updatedSubject.c(Boolean.TRUE);
    }

    public final void setLoading(boolean z) {
        this.loadingSubject.c(Boolean.valueOf(z));
    }
}
