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
    /** The search text last entered for the issue (ResultConsumer's default kind sets it). */
    public String query;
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
    /** The issue calendar's loads go through the latest-issues repository, which limits reloads. */
    public final LatestIssuesRepository frequencyLimiter = latestIssuesRepository;
    /** The running calendar refresh (at most one). */
    public jo.k_2 refreshDisposable;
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

    /** The cover of the issue at the item size; subscription is the screen's, which the cover needs none of. */
    public final app.thumbnail.ThumbnailInfo thumbnailFor(io.reactivex.disposables.CompositeDisposable subscription) {
        return new app.thumbnail.ThumbnailInfo(getNewspaper(), this.itemWidth, this.itemHeight);
    }

    /** A load of the issue's cover at the item size, held by the screen's subscription. */
    public final thumbnails.VolumeImageLoadTask createPreviewTask(io.reactivex.disposables.CompositeDisposable subscription) {
        return new thumbnails.VolumeImageLoadTask(getNewspaper(), this.itemWidth, this.itemHeight, subscription);
    }

    /** The issue's date as the order screen writes it (as issueDateText). */
    public final String getFormattedActualDate() {
        return issueDateText();
    }

    /**
     * Starts a subscribe switch change over: the switch's new value (the order's enabled) becomes
     * the shown subscribe state; SearchResultCallback flips it back if the change fails.
     */
    public final void resetSearch() {
        OrderHelper.OrderState order = getResult();
        order.subscribed = order.enabled;
        notifySubscriptionChanged();
    }

    /** The issue date line of the order screen. */
    public final String issueDateText() {
        return getIssueDateTitle();
    }

    public final String getIssueDateTitle() {
        StringBuilder builder = new StringBuilder();
        // The title is the weekday abbreviation in the device locale, a comma, then the locale's
        // medium date.
        Format format = new SimpleDateFormat("EEE", Locale.getDefault());
        Object date = getNewspaper().date;
        if (date == null) {
            return "";
        }
        StringBuilder builder1 = builder.append(format.format(date)).append(", ");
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
        updateGroupItem();
        updateDownloadState();
        notifyUpdated();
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

    // ---- The issue screen (app.handlers.OemOrderFragment) reads this model under these names ----

    /** The listen button is enabled (the title has a radio edition). */
    public final zo.a_2<Boolean> loadingState = new zo.a_2<>();
    /** The calendar can be used: not while subscribing, not when the build hides it. */
    public final zo.a_2<Boolean> calendarVisible = new zo.a_2<>();
    /** The screen is shown. */
    public final zo.a_2<Boolean> visibleState = zo.a_2.u(Boolean.TRUE);
    /** The OK button is shown: not while the issue downloads. */
    public final zo.a_2<Boolean> progressState = new zo.a_2<>();
    /** The download progress is shown. */
    public final zo.a_2<Boolean> downloadStateSource = this.progressVisibleSubject;
    /** The issue's library state changed (redraw the progress view). */
    public final zo.a_2<Boolean> reloadEvent = this.updatedSubject;
    public final zo.a_2<NewspaperDownloadProgress.DownloadState> downloadProgressState = this.downloadStateSubject;
    /** A new library entry was bound (the cover is drawn again). */
    public final zo.a_2<MyLibraryGroupItem> searchResult = this.groupItemSubject;
    /** Another issue date was chosen. */
    public final zo.b_2<IssueDateInfo> dateChangedEvent = this.issueDateSubject;
    /** Dates picked in the calendar, to be applied with updateDate. */
    public final zo.b_2<Date> issueDateState = new zo.b_2<>();
    /** The calendar's picks go to issueDateState. */
    public final com.evsanor.pressreader.android.view.CalendarView.DataSource calendarDataSource = this.issueDateState::c;
    /** The activity that shows download prompts; cleared while the screen is paused. */
    public final DownloadSource downloadSource = new DownloadSource();
    private final io.reactivex.disposables.Disposable okButtonState = this.downloadStateSubject.subscribe(
            state -> this.progressState.c(state != NewspaperDownloadProgress.DownloadState.Downloading));

    /** Where downloads report to: set(null) detaches the screen's activity. */
    public final class DownloadSource {
        public void set(DownloadController controller) {
            IssueDetailViewModel.this.downloadTracker.setController(controller);
        }
    }

    public final void attachActivity(BaseActivity activity) {
        attach(activity);
    }

    /** The cover's size in pixels, as the thumbnail loader uses it. */
    public final int getCropWidth() {
        return this.itemWidth;
    }

    public final void setCropWidth(int width) {
        this.itemWidth = width;
    }

    public final int getCropHeight() {
        return this.itemHeight;
    }

    public final void setCropHeight(int height) {
        this.itemHeight = height;
    }

    /** The subscribe switch: the order subscribes to the title as well. */
    public final boolean isSubscribed() {
        return getResult() != null && getResult().isSubscribed;
    }

    public final void setSubscribed(boolean subscribed) {
        getResult().isSubscribed = subscribed;
        getResult().subscribed = subscribed;
        notifySubscriptionChanged();
    }

    /** Publishes what the account allows for this order: subscribed, and whether it can be had. */
    public final void updateOrderInfo() {
        OrderHelper.OrderState order = getResult();
        this.subscribedSubject.c(order.isRestored || order.isSubscribed);
        this.availableSubject.c(order.serviceInfo != null && order.serviceInfo.isActive());
    }

    /** The account status of the order's service arrived. */
    public final void onAccountLoaded(app.auth2.ArticleInfo info) {
        getResult().serviceInfo = info;
        updateOrderInfo();
    }

    /** Applies a picked issue date: the order, the cover and the library state follow it. */
    public final void updateDate(Date date) {
        if (date == null) {
            return;
        }
        IssueDateInfo dateInfo = new IssueDateInfo(date);
        getResult().issueDate = dateInfo;
        getNewspaper().issueDate = date;
        updateGroupItem();
        updateDownloadState();
        notifyUpdated();
        this.issueDateSubject.c(dateInfo);
    }

    /**
     * Places the order through the order flow of the activity: the server's answer decides
     * whether the issue downloads, must be bought or needs a subscription.
     */
    public final void onOkClicked() {
        DownloadController controller = this.downloadTracker.controller;
        if (controller == null || controller.activity == null || getResult() == null) {
            return;
        }
        OrderHelper helper = AppContainer.getInstance().createActivityComponent(controller.activity);
        OrderHelper.OrderState order = helper.order;
        OrderHelper.OrderState result = getResult();
        order.publicationCode = result.publicationCode;
        order.issueDate = result.issueDate;
        order.service = result.service;
        order.serviceInfo = result.serviceInfo;
        order.isSubscribed = result.isSubscribed;
        order.subscribed = result.subscribed;
        // the server let the order through (OrderHelper's success ends in notifyDismissed(true)): the issue downloads
        helper.dismissListener = ordered -> {
            if (ordered) {
                download(0, true);
            }
        };
        helper.startOrder();
    }

    /** Listening needs the issue too: it is ordered (and opened) like OK, when the title has radio. */
    public final void onListenClicked(androidx.fragment.app.Fragment fragment) {
        if (Boolean.TRUE.equals(this.loadingState.v()) && fragment.isAdded()) {
            onOkClicked();
        }
    }

    /** A tap on the progress: an issue in the library goes on downloading, any other is ordered. */
    public final void onDownloadClicked() {
        OrderHelper.OrderState result = getResult();
        Edition edition = result == null || result.issueDate == null ? null
                : AppContainer.getInstance().getLibrary().findItem(result.publicationCode, result.issueDate.date);
        if (edition != null && !edition.removed) {
            download(0, true);
        } else {
            onOkClicked();
        }
    }
}
