/*
 * Single Consumer that serves as the callback for many unrelated classes: the constructor fixes a
 * target object and an integer kind, and accept switches on kind, casts target and value to the
 * types that kind expects, and runs that handler. Kinds 0 to 28 have their own cases, and any
 * other kind falls to the default handler for NewspaperFiltersRepository. A wrong target or value
 * type for a kind shows up only at the cast, as a ClassCastException in accept. Several handlers
 * post to LiveData, dispose subscriptions or post bus events, so creating a consumer does nothing
 * until a stream delivers a value.
 */
package app.presenters;

import android.app.Dialog;
import android.support.v4.media.PreferenceOutlines;
import android.support.v4.media.StateOutlines;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.evsanor.pressreader.android.accounts.registration.view.BaseUserInfoView;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.IssueDateInfo;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import auth.AuthorizeAction;
import auth.AuthorizeErrorHandler;
import app.auth.DeviceAuthorizer;

import ep.odyssey.PdfDocument;

import app.books.DefaultBooksRepository;
import app.books.ServiceSubjectCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import bookitems.BookEdition;

import app.collections.CollectionsViewModel;

import app.component2.AppContainer;

import content.ContentPresenter;

import app.dispatch2.CallbackDispatcher;

import io.reactivex.disposables.Disposable;

import app.download.ItemDownloader;
import app.download.Edition;

import errors.ErrorMapper;

import errorui.ErrorPresenter;

import bus.EventBus;

import app.catalog2.FavoritesFilterPredicate;
import app.catalog2.NewspaperFiltersRepository;

import io.reactivex.functions.Consumer;

import ee.HotspotManager;

import hub.PublicationsHubViewModel;

import issues.IssueUtils;

import logging.AppLog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import library.MyLibraryViewModel;

import navigation.NavigationPresenter;
import navigation.ProductEvent;
import navigation.SubscriptionNavigator;

import io.reactivex.internal.observers.ConsumerSingleObserver;

import io.reactivex.internal.operators.single.SingleFromCallable;

import app.api.ServiceInfoResult;

import orders.OrderHandler;

import pager.PagerAdapter;

import pagerui.PagerFragment;

import payment.ui.PaymentOptionsFragment;

import products.ProductInfo;

import progress.ProgressPresenter;

import app.hub.PublicationsViewModel;

import io.reactivex.Single;

import io.reactivex.schedulers.Schedulers;

import selection.IssueSelectionEvent;

import servicehandler.HandlerFragment;

import servicelist.ServiceListViewModel;

import app.auth2.LoadState;
import app.auth2.NetworkUtils;
import app.auth2.OrderHelper;

import app.settings.UserSettings;

import signup.ResultHolder;

import app.reading.SubscriptionViewModel;

import id.Subscription;

import toggle.ToggleViewModel;

import app.analytics.firebase.AnalyticsTracker;

import registration.UserInfoPresenter;

import events.CatalogChangedEvent;
import events.FilterChangedEvent;
import events.IssueEvent;
import events.LoginEvent;
import events.LogoutEvent;
import events.RefreshEvent;
import events.ServiceEvent;

public final class CallbackConsumer implements Consumer {
    public final int kind;
    public final Object target;

    @Override
    public final void accept(Object value) {
        int selected = this.kind;
        Object owner = this.target;
        switch (selected) {
            case 0:
                // Used as the error consumer of the registration call; the Throwable is wrapped in
                // RegistrationState.Failed and set as the presenter's state.
                AccountRegistrationPresenter registrationPresenter = (AccountRegistrationPresenter) owner;
                Throwable registrationError = (Throwable) value;
                Intrinsics.checkNotNullParameter(registrationPresenter, "this$0");
                RegistrationState.Failed failed = new RegistrationState.Failed(registrationError);
                registrationPresenter.state.setValue(failed);
                return;
            case 1:
                UserInfoPresenter userInfoPresenter = (UserInfoPresenter) owner;
                Throwable userInfoError = (Throwable) value;
                ((BaseUserInfoView) userInfoPresenter.view).hideProgress();
                userInfoPresenter.handleError(userInfoError);
                return;
            case 2:
                AnalyticsTracker analyticsTracker = (AnalyticsTracker) owner;
                LogoutEvent logoutEvent = (LogoutEvent) value;
                Intrinsics.checkNotNullParameter(analyticsTracker, "this$0");
                analyticsTracker.putUserId();
                return;
            case 3:
                OrderHelper orderHelper = (OrderHelper) owner;
                Throwable orderError = (Throwable) value;
                // A ResponseException reaches onIssuesResponse as is; any other error is reported
                // with both arguments null.
                if (orderError instanceof ResponseException) {
                    orderHelper.onIssuesResponse(null, (ResponseException) orderError);
                    return;
                } else {
                    orderHelper.onIssuesResponse(null, null);
                    return;
                }
            case 4:
                ResultHolder resultHolder = (ResultHolder) owner;
                HashMap result = (HashMap) value;
                Intrinsics.checkNotNullParameter(resultHolder, "this$0");
                Intrinsics.checkNotNullParameter(result, "result");
                // The received map replaces the previous result rather than being merged into it.
                resultHolder.result = result;
                return;
            case 5:
                ((AppLog.Logger) owner).logError((Throwable) value);
                return;
            case 6:
                DeviceAuthorizer deviceAuthorizer = (DeviceAuthorizer) owner;
                ServiceInfoResult serviceInfoResult = (ServiceInfoResult) value;
                Objects.requireNonNull(deviceAuthorizer);
                // An authorized service only clears the busy flag and the progress dialog;
                // otherwise authorization runs on the io scheduler and its result is delivered on
                // the main thread.
                if (serviceInfoResult.authorized) {
                    deviceAuthorizer.busy = false;
                    deviceAuthorizer.dismissProgress();
                    return;
                }
                AuthorizeAction authorizeAction = new AuthorizeAction(deviceAuthorizer, serviceInfoResult, 0);
                Single authorizeSingle = new SingleFromCallable<>(authorizeAction).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                CallbackDispatcher onAuthorized = new CallbackDispatcher(deviceAuthorizer, 11);
                AuthorizeErrorHandler onAuthorizeError = new AuthorizeErrorHandler(deviceAuthorizer, 2);
                ConsumerSingleObserver authorizeSubscriber = new ConsumerSingleObserver<>(onAuthorized, onAuthorizeError);
                authorizeSingle.subscribe(authorizeSubscriber);
                // Kept so the authorizer can later dispose the authorization call.
                deviceAuthorizer.subscription = authorizeSubscriber;
                return;
            case 7:
                SubscriptionViewModel subscriptionViewModel = (SubscriptionViewModel) owner;
                Throwable subscriptionError = (Throwable) value;
                Intrinsics.checkNotNullParameter(subscriptionViewModel, "this$0");
                MutableLiveData<LoadState<List<Subscription>>> subscriptions = subscriptionViewModel.subscriptions;
                Intrinsics.checkNotNullExpressionValue(subscriptionError, "throwable");
                // The error is turned into a load state via the view model's resources and posted,
                // which is allowed from any thread.
                subscriptions.postValue(ErrorMapper.mapError(subscriptionError, subscriptionViewModel.resources));
                return;
            case 8:
                ((HotspotManager) owner).scheduleReload();
                return;
            case 9:
                ((AppLog.Reporter) owner).report((Throwable) value);
                return;
            case 10:
                // Runs when the value is true: refreshes which download jobs are active for the
                // issue, under the lock on activeJobs, and only for an issue that is not deleted
                // and either has a sync pending or the device is offline.
                ItemDownloader itemDownloader = (ItemDownloader) owner;
                Boolean ready = (Boolean) value;
                Objects.requireNonNull(itemDownloader);
                if (ready.booleanValue()) {
                    // Bit 4 clear means the issue and its jobs are prepared before the job list is
                    // checked.
                    if ((itemDownloader.currentFlags() & 4) == 0) {
                        itemDownloader.prepareIssue();
                        itemDownloader.prepareJobs();
                    }
                    Edition issue = itemDownloader.issue;
                    if (!issue.deleted && (issue.syncPending || !NetworkUtils.isOnline())) {
                        synchronized (itemDownloader.activeJobs) {
                            // The archive job is dropped and bit 1024 is saved when bit 8 is set
                            // or the issue is disabled; a job with no parts is dropped and bit 8
                            // saved; otherwise the job is added once.
                            if ((itemDownloader.currentFlags() & 8) != 0 || !itemDownloader.issue.enabled) {
                                itemDownloader.removeJob(itemDownloader.archiveJob);
                                itemDownloader.issue.flags.set(itemDownloader.currentFlags() | 1024);
                                itemDownloader.issue.saveFlags();
                                itemDownloader.issue.notifyProgress(itemDownloader.computeProgress(), true);
                            } else if (itemDownloader.archiveJob.parts.isEmpty()) {
                                itemDownloader.removeJob(itemDownloader.archiveJob);
                                // An existing cache file is left untouched; only a missing one
                                // gets the one-entry archive.
                                File cacheFile = itemDownloader.issue.getCacheFile();
                                if (!cacheFile.exists()) {
                                    // An empty archive marks the issue as already downloaded
                                    try (ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(cacheFile))) {
                                        zipOutputStream.putNextEntry(new ZipEntry("LOG"));
                                        zipOutputStream.closeEntry();
                                        zipOutputStream.flush();
                                        zipOutputStream.close();
                                    } catch (IOException e) {
                                        AppLog.log(e);
                                    }
                                }
                                // Bit 8 is saved even when writing the archive failed, since the
                                // IOException is only logged.
                                itemDownloader.issue.flags.set(itemDownloader.currentFlags() | 8);
                                itemDownloader.issue.saveFlags();
                            } else if (!itemDownloader.activeJobs.contains(itemDownloader.archiveJob)) {
                                itemDownloader.activeJobs.add(itemDownloader.archiveJob);
                            }
                            // Example: flags 0, enabled issue, thumbnail job with parts: it is
                            // added to activeJobs; with no parts it is removed and bit 512 saved
                            // so later passes skip it.
                            if ((itemDownloader.currentFlags() & 512) == 0 && itemDownloader.issue.enabled) {
                                if (itemDownloader.thumbnailJob.parts.isEmpty()) {
                                    itemDownloader.removeJob(itemDownloader.thumbnailJob);
                                    itemDownloader.issue.flags.set(itemDownloader.currentFlags() | 512);
                                    itemDownloader.issue.saveFlags();
                                } else if (!itemDownloader.activeJobs.contains(itemDownloader.thumbnailJob)) {
                                    itemDownloader.activeJobs.add(itemDownloader.thumbnailJob);
                                }
                            } else {
                                itemDownloader.removeJob(itemDownloader.thumbnailJob);
                            }
                            // The word-index job is removed once bit 2048 is set or it has nothing
                            // to fetch, and is otherwise added once.
                            if ((itemDownloader.currentFlags() & 2048) != 0 || itemDownloader.wordIndexJob.parts.isEmpty()) {
                                itemDownloader.removeJob(itemDownloader.wordIndexJob);
                            } else if (!itemDownloader.activeJobs.contains(itemDownloader.wordIndexJob)) {
                                itemDownloader.activeJobs.add(itemDownloader.wordIndexJob);
                            }
                            if ((itemDownloader.currentFlags() & 16) == 0 && !itemDownloader.issueJob.parts.isEmpty()) {
                                if (!itemDownloader.activeJobs.contains(itemDownloader.issueJob)) {
                                    itemDownloader.activeJobs.add(itemDownloader.issueJob);
                                }
                            } else {
                                itemDownloader.removeJob(itemDownloader.issueJob);
                            }
                            // With PDF support only the zoom job is considered and the
                            // smart-layout job is left as it is; without it only the smart-layout
                            // job is considered.
                            if (PdfDocument.isPDFSupported()) {
                                if ((itemDownloader.currentFlags() & 128) == 0 && !itemDownloader.zoomJob.parts.isEmpty()) {
                                    if (!itemDownloader.activeJobs.contains(itemDownloader.zoomJob)) {
                                        itemDownloader.activeJobs.add(itemDownloader.zoomJob);
                                    }
                                } else {
                                    itemDownloader.removeJob(itemDownloader.zoomJob);
                                }
                            } else if ((itemDownloader.currentFlags() & 32) == 0 && !itemDownloader.smartLayoutJob.parts.isEmpty()) {
                                if (!itemDownloader.activeJobs.contains(itemDownloader.smartLayoutJob)) {
                                    itemDownloader.activeJobs.add(itemDownloader.smartLayoutJob);
                                }
                            } else {
                                itemDownloader.removeJob(itemDownloader.smartLayoutJob);
                            }
                            // Progress is recomputed for every job still active after the list
                            // changes.
                            for (ItemDownloader.DownloadJob job : (ArrayList<ItemDownloader.DownloadJob>) itemDownloader.activeJobs) {
                                job.computeProgress();
                            }
                        }
                    }
                }
                return;
            case 11:
                DefaultBooksRepository booksRepository = (DefaultBooksRepository) owner;
                List activeBooks = (List) value;
                Intrinsics.checkNotNullParameter(booksRepository, "this$0");
                // The repository's book list is replaced before editions are checked, even when
                // the loop below adds none.
                booksRepository.books = activeBooks;
                Intrinsics.checkNotNullExpressionValue(activeBooks, "activeBooks");
                for (Book book : (List<Book>) activeBooks) {
                    String cid = book.getCid();
                    // Only books without a stored edition get a new one
                    if (((ArrayList) AppContainer.getInstance().getDownloadStore().getEditionsByCid(cid)).isEmpty()) {
                        Edition bookEdition = new BookEdition(book, null);
                        // The id is computed from the new edition before it is stored, so the
                        // store receives it with its id set.
                        bookEdition.id = IssueUtils.calculateId(bookEdition);
                        AppContainer.getInstance().getDownloadStore().addEdition(bookEdition);
                    }
                }
                return;
            case 12:
                ServiceSubjectCache serviceSubjectCache = (ServiceSubjectCache) owner;
                LogoutEvent subjectLogoutEvent = (LogoutEvent) value;
                Intrinsics.checkNotNullParameter(serviceSubjectCache, "this$0");
                serviceSubjectCache.pruneServices();
                return;
            case 13:
                OrderHandler orderHandler = (OrderHandler) owner;
                IssueEvent issueEvent = (IssueEvent) value;
                // The lock on the handler keeps the order state from changing while it is compared
                // and reset.
                synchronized (orderHandler) {
                    if (issueEvent.issue.isAvailable()) {
                        OrderHelper.OrderState orderState = orderHandler.orderState;
                        if (orderState != null && !TextUtils.isEmpty(orderState.publicationCode)) {
                            OrderHelper.OrderState currentOrderState = orderHandler.orderState;
                            IssueDateInfo issueDateInfo = currentOrderState.issueDate;
                            // The pending order is matched only when it has a date and both the
                            // publication code and the issue date equal those of the issue that
                            // became available.
                            if (issueDateInfo != null && issueDateInfo.date != null && currentOrderState.publicationCode.equals(issueEvent.issue.getCid()) && issueEvent.issue.getIssueDate().equals(orderHandler.orderState.issueDate.date)) {
                                OrderHelper.DismissListener dismissListener = orderHandler.dismissListener;
                                if (dismissListener != null) {
                                    // The listener is told the order was dismissed with true, and
                                    // the order state is reset only when a listener exists; the
                                    // disposable is disposed in either case.
                                    dismissListener.onDismissed(true);
                                    orderHandler.reset();
                                }
                                Disposable disposable = orderHandler.disposable;
                                if (disposable != null) {
                                    disposable.dispose();
                                    orderHandler.disposable = null;
                                }
                            }
                        }
                    }
                }
                return;
            case 14:
                ContentPresenter contentPresenter = (ContentPresenter) owner;
                List items = (List) value;
                Intrinsics.checkNotNullParameter(contentPresenter, "this$0");
                // The list replaces the adapter's items as delivered.
                contentPresenter.adapter.setItems(items);
                return;
            case 15:
                BaseRenderView.RenderCallback renderCallback = (BaseRenderView.RenderCallback) owner;
                Boolean invalidate = (Boolean) value;
                Objects.requireNonNull(renderCallback);
                // A false value leaves the view as it is; true schedules a redraw from any thread.
                if (invalidate.booleanValue()) {
                    renderCallback.renderView.postInvalidate();
                    return;
                }
                return;
            case 16:
                ProgressPresenter progressPresenter = (ProgressPresenter) owner;
                Service service = (Service) value;
                Intrinsics.checkNotNullParameter(progressPresenter, "this$0");
                Dialog dialog = progressPresenter.progressDialog;
                if (dialog != null) {
                    dialog.dismiss();
                    return;
                } else {
                    // A progress dialog that was never set throws instead of being silently
                    // skipped.
                    Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                    throw null;
                }
            case 17:
                ServiceListViewModel serviceListViewModel = (ServiceListViewModel) owner;
                List services = (List) value;
                Intrinsics.checkNotNullParameter(serviceListViewModel, "this$0");
                // A null or empty list posts a Failure with an empty message; otherwise only the
                // first element is posted, so [a, b] posts Success(a).
                if (services == null || services.size() <= 0) {
                    serviceListViewModel.servicesState.postValue(new LoadState.Failure<>("", false, null, false, 28));
                    return;
                }
                MutableLiveData servicesState = serviceListViewModel.servicesState;
                Object firstService = CollectionsKt.first(services);
                Intrinsics.checkNotNullExpressionValue(firstService, "it.first()");
                servicesState.postValue(new LoadState.Success<>(firstService, false));
                return;
            case 18:
                CollectionsViewModel collectionsViewModel = (CollectionsViewModel) owner;
                List newspapers = (List) value;
                Intrinsics.checkNotNullParameter(collectionsViewModel, "this$0");
                // Same rule as for services: null or empty posts Failure, otherwise Success with
                // the first newspaper.
                if (newspapers == null || newspapers.size() <= 0) {
                    collectionsViewModel.newspapersState.postValue(new LoadState.Failure<>("", false, null, false, 28));
                    return;
                }
                MutableLiveData newspapersState = collectionsViewModel.newspapersState;
                Object firstNewspaper = CollectionsKt.first(newspapers);
                Intrinsics.checkNotNullExpressionValue(firstNewspaper, "it.first()");
                newspapersState.postValue(new LoadState.Success<>(firstNewspaper, false));
                return;
            case 19:
                HandlerFragment handlerFragment = (HandlerFragment) owner;
                ServiceEvent serviceEvent = (ServiceEvent) value;
                Intrinsics.checkNotNullParameter(handlerFragment, "this$0");
                // A fragment that is not yet added only keeps the service and records a pending
                // update, which onResume shows.
                if (handlerFragment.isAdded()) {
                    handlerFragment.showService(serviceEvent.service);
                    return;
                } else {
                    handlerFragment.service = serviceEvent.service;
                    handlerFragment.pendingUpdate = true;
                    return;
                }
            case 20:
                PagerFragment pagerFragment = (PagerFragment) owner;
                Boolean pagerChanged = (Boolean) value;
                Intrinsics.checkNotNullParameter(pagerFragment, "this$0");
                PagerAdapter pagerAdapter = pagerFragment.pagerAdapter;
                if (pagerAdapter != null) {
                    pagerAdapter.notifyDataChanged();
                    return;
                } else {
                    // An unset adapter throws rather than ignoring the change.
                    Intrinsics.throwUninitializedPropertyAccessException("pagerAdapter");
                    throw null;
                }
            case 21:
                ErrorPresenter errorPresenter = (ErrorPresenter) owner;
                Throwable presenterError = (Throwable) value;
                Intrinsics.checkNotNullParameter(errorPresenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(presenterError, "it");
                // The error is mapped with the presenter's context and stored, replacing any
                // previous error state.
                errorPresenter.errorState = ErrorMapper.mapError(presenterError, errorPresenter.context);
                return;
            case 22:
                PublicationsHubViewModel publicationsHubViewModel = (PublicationsHubViewModel) owner;
                LogoutEvent hubLogoutEvent = (LogoutEvent) value;
                Intrinsics.checkNotNullParameter(publicationsHubViewModel, "this$0");
                // On logout the hub's state LiveData is reset.
                StateOutlines.reset(publicationsHubViewModel.stateLiveData);
                return;
            case 23:
                PublicationsViewModel publicationsViewModel = (PublicationsViewModel) owner;
                RefreshEvent refreshEvent = (RefreshEvent) value;
                Intrinsics.checkNotNullParameter(publicationsViewModel, "this$0");
                publicationsViewModel.refresh();
                return;
            case 24:
                MyLibraryViewModel myLibraryViewModel = (MyLibraryViewModel) owner;
                IssueSelectionEvent issueSelectionEvent = (IssueSelectionEvent) value;
                Intrinsics.checkNotNullParameter(myLibraryViewModel, "this$0");
                // The flag and the subject are both updated, so readers of either see selection
                // mode on.
                myLibraryViewModel.selectionMode = true;
                myLibraryViewModel.selectionModeState.onNext(Boolean.TRUE);
                return;
            case 25:
                NavigationPresenter navigationPresenter = (NavigationPresenter) owner;
                ProductEvent productEvent = (ProductEvent) value;
                Intrinsics.checkNotNullParameter(navigationPresenter, "this$0");
                // firstOrNull yields null for an empty product list, and then nothing is written.
                ProductInfo product = CollectionsKt.firstOrNull(productEvent.products);
                if (product != null && !product.hasTrial()) {
                    UserSettings userSettings = navigationPresenter.userSettings;
                    boolean trialAvailable = product.hasTrial();
                    PreferenceOutlines.putBoolean(userSettings.preferences, "is_trial_available", trialAvailable);
                }
                return;
            case 26:
                SubscriptionNavigator subscriptionNavigator = (SubscriptionNavigator) owner;
                LoginEvent loginEvent = (LoginEvent) value;
                Intrinsics.checkNotNullParameter(subscriptionNavigator, "this$0");
                // The required flag is the negation of isSubscribed, posted before the
                // subscription screen opens for the event's service.
                subscriptionNavigator.subscriptionRequiredState.postValue(!subscriptionNavigator.isSubscribed());
                subscriptionNavigator.openSubscription(loginEvent.service);
                return;
            case 27:
                PaymentOptionsFragment paymentOptionsFragment = (PaymentOptionsFragment) owner;
                LoginEvent paymentLoginEvent = (LoginEvent) value;
                Intrinsics.checkNotNullParameter(paymentOptionsFragment, "this$0");
                Intrinsics.checkNotNullParameter(paymentLoginEvent, "service");
                GetIssuesResponse issuesResponse = paymentOptionsFragment.issuesResponse;
                // The logged-in service is copied only into an already loaded issues response;
                // without one the event is ignored.
                if (issuesResponse != null) {
                    issuesResponse.service = paymentLoginEvent.service;
                    return;
                }
                return;
            case 28:
                ToggleViewModel toggleViewModel = (ToggleViewModel) owner;
                Boolean enabled = (Boolean) value;
                Intrinsics.checkNotNullParameter(toggleViewModel, "this$0");
                Intrinsics.checkNotNullExpressionValue(enabled, "it");
                // The flag is stored before applyState runs, so applyState sees the new value.
                toggleViewModel.enabled = enabled.booleanValue();
                toggleViewModel.applyState();
                return;
            default:
                NewspaperFiltersRepository filtersRepository = (NewspaperFiltersRepository) owner;
                CatalogChangedEvent catalogEvent = (CatalogChangedEvent) value;
                Intrinsics.checkNotNullParameter(filtersRepository, "this$0");
                // Any catalog change drops the favorites filter and then announces the filter
                // change on the bus.
                filtersRepository.removeFilters(FavoritesFilterPredicate.INSTANCE);
                EventBus.instance.post(new FilterChangedEvent());
                return;
        }
    }

    /**
     * The argument order is target first, then kind, the reverse of the field order.
     */
    public CallbackConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
