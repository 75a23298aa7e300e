/*
 * Dispatches one accept callback to one of thirty behaviours, chosen by the event type fixed at
 * construction. Cases 0 to 28 each cast the target, and usually the accepted object, to the types
 * they need. Any other type runs the onboarding status check. Most branches forward the event
 * straight to one receiver: closing an activity, updating view-model state, reporting analytics,
 * logging or refreshing. The larger branches handle newspaper page events, flushing stored offline
 * analytics, showing content error dialogs and tracking logged-in services. Instances hold no
 * mutable state, and a target or event of the wrong type fails with ClassCastException.
 */
package app.dispatch2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.app_oem.analytics.kym.KymAnalyticsDataService;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileTracker;
import com.evsanor.pressreader.android.core.downloading.DownloadService;
import com.evsanor.pressreader.android.deeplinking.DeepLinkItem;
import com.evsanor.pressreader.android.oem.Main;
import com.pacificmagazines.newidea.R;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.FileHandler;
import java.util.logging.LogRecord;

import actions.DialogActions;
import app.auth2.ValueHolder;
import app.auth2.LoadState;
import app.auth2.NetworkUtils;
import app.auth2.NotificationHelper;
import app.auth2.ServiceReachabilityManager;
import app.component2.AppContainer;
import app.download.Edition;
import app.handlers.OemOrderFragment;
import app.settings.ServicePreferences;
import app.trial.dialogs.DialogButtonHandler;
import articles.Article;
import articles.ArticleContent;
import app.dispatch2.BackgroundTask;
import bus.EventBus;
import catalog.CatalogViewModel;
import categories.CategoriesViewModel;
import content.ContentFragment;
import crash.reporting.ExceptionReporter;
import database.DbUtils;
import diagnostics.FileLogger;
import downloads.DownloadsViewModel;
import errors.ErrorStates;
import events.LoginEvent;
import events.PageEvent;
import events.ScreenEvent;
import homefeed.HomefeedAction;
import homefeed.HomefeedViewModel;
import app.collections.CollectionsViewModel;
import com.evsanor.pressreader.android.publications.model.HubItem;
import kym.AnalyticsStore;
import library.LibraryViewModel;
import loader.Loader;
import loading.PageLoadedEvent;
import logging.Log2;
import navigation.ActivityTracker;
import offline.OfflineAnalyticsStorage;
import pager.EditionPageListener;
import pages.Page;
import popup.PageSliderPopup;
import profile.ProfileViewModel;
import progress.ProgressFragment;
import readinglist.ReadingListAction;
import readinglist.ReadingListViewModel;
import app.books.ServiceSubjectCache;
import status.StatusViewModel;
import subscription.StatusListener;
import app.onboarding.OnboardingStatusController;
import support.ButtonActions;
import text.FontSizeController;
import tracking.FirebaseAnalyticsListener;
import app.analytics.firebase.AnalyticsTracker;
import util.Density;
import mvi.BaseViewModel;

public final class PageEventConsumer implements fo.e_2 {
    /**
     * Values 0 to 28 pick a case. Any other value reaches the default branch, which expects an
     * OnboardingStatusController target.
     */
    public final int eventType;
    /**
     * Its type depends on the event type; in case 15 it is the plain String name carried into the
     * page-loaded event.
     */
    public final Object target;

    public PageEventConsumer(Object target, int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        switch (eventType) {
            case 0: {
                Activity activity = (BaseActivity) target;
                // Skips finish() when the activity is already finishing, so repeated events do not
                // finish it twice. The accepted object is ignored.
                if (!activity.isFinishing()) {
                    activity.finish();
                }
                return;
            }
            case 1: {
                NewspaperView view = (NewspaperView) target;
                PageEvent pageEvent = (PageEvent) o;
                String tag = NewspaperView.TAG;
                // Every page action runs inside this try. Failures are logged and reported, and
                // the view is refreshed afterwards whether or not an action failed. An action type
                // that matches no branch also just refreshes.
                try {
                    PageEvent pageEvent2 = pageEvent;
                    if (PageEvent.Action.Title.equals(pageEvent2.type)) {
                        view.setToolbarVisible(true);
                        // The page mode changes only when the router fragment is inactive. The
                        // mode value depends on whether the view is in dual-page mode.
                        if (!view.routerFragment.isActive()) {
                            view.pageController.setPageMode(view.isDualPage ? 5 : 3);
                        }
                    } else if (PageEvent.Action.PageSlider.equals(pageEvent2.type)) {
                        View sliderAnchor = pageEvent2.view;
                        Context context = sliderAnchor.getContext();
                        PageSliderPopup popup = new PageSliderPopup(new k.d_2(context, R.style.Theme_Pressreader),
                                new PageSliderCallback(view));
                        // The dropdown animation is set on tablets only, and it must be set before
                        // showAsDropDown to apply. The page listener is attached after showing.
                        if (Density.isTablet()) {
                            popup.setAnimationStyle(R.style.DropdownPopupAnimation);
                        }
                        popup.showAsDropDown(sliderAnchor);
                        popup.setPageListener(new EditionPageListener(view.edition));
                    } else if (PageEvent.Action.SetCurrentPage.equals(pageEvent2.type)) {
                        // getArticle() must not return null. A null article inside it leaves the
                        // current page unchanged.
                        Article article = view.routerFragment.getArticle().article;
                        if (article != null) {
                            view.pagerView.setCurrentPage(article.pageNumber);
                        }
                    } else if (PageEvent.Action.PageMode.equals(pageEvent2.type)) {
                        // Toggles the layout. An active dual mode stores single mode for the
                        // edition, and on phones also stores the dual-page flag, then switches to
                        // a single page; the else branch does the reverse. Settings are written
                        // only when the edition is non-null, but the switch always happens. For
                        // example, a phone in dual mode with edition cid X gets setPageMode(X,
                        // false), then setDualPage(X, true), then switchToSinglePage().
                        if (view.isDualModeActive()) {
                            if (view.isDualModeActive()) {
                                Edition edition = view.edition;
                                if (edition != null) {
                                    view.settingsStore.setPageMode(edition.getCid(), false);
                                    if (!Density.isTablet()) {
                                        view.settingsStore.setDualPage(view.edition.getCid(), true);
                                    }
                                }
                                view.switchToSinglePage();
                            }
                        } else if (!view.isDualModeActive()) {
                            Edition edition = view.edition;
                            if (edition != null) {
                                view.settingsStore.setPageMode(edition.getCid(), true);
                                if (!Density.isTablet()) {
                                    view.settingsStore.setDualPage(view.edition.getCid(), false);
                                }
                            }
                            view.switchToDualPage();
                        }
                    } else if (PageEvent.Action.PageView.equals(pageEvent2.type)) {
                        RouterFragment routerFragment = view.routerFragment;
                        // Closes an open router dialog first, so the page view is not left under
                        // it. Page controls are shown only on non-tablet devices.
                        if (routerFragment != null && routerFragment.isActive()) {
                            view.routerFragment.closeDialog(null, false, true);
                        }
                        if (!Density.isTablet()) {
                            view.showPageControls();
                        }
                    } else if (PageEvent.Action.TextView.equals(pageEvent2.type)) {
                        view.openTextView(null);
                        if (!Density.isTablet()) {
                            view.showPageControls();
                        }
                    } else if (PageEvent.Action.Radio.equals(pageEvent2.type)) {
                        view.openRadio();
                    } else if (PageEvent.Action.Favorites.equals(pageEvent2.type)) {
                        view.openFavorites();
                    } else if (PageEvent.Action.FontIncrease.equals(pageEvent2.type)) {
                        RouterFragment routerFragment = view.routerFragment;
                        // Font size changes only while a router fragment exists and is active;
                        // otherwise the event is ignored.
                        if (routerFragment != null && routerFragment.isActive()) {
                            FontSizeController.INSTANCE.increase();
                        }
                    } else if (PageEvent.Action.FontDecrease.equals(pageEvent2.type)) {
                        RouterFragment routerFragment = view.routerFragment;
                        if (routerFragment != null && routerFragment.isActive()) {
                            FontSizeController.INSTANCE.decrease();
                        }
                    } else if (PageEvent.Action.More.equals(pageEvent2.type)) {
                        // More, Share and Bookmarks open the same menu from the event's view, each
                        // with a different set of the three boolean flags.
                        view.openMenu(pageEvent2.view, true, true, true);
                    } else if (PageEvent.Action.Share.equals(pageEvent2.type)) {
                        view.openMenu(pageEvent2.view, false, true, false);
                    } else if (PageEvent.Action.Bookmarks.equals(pageEvent2.type)) {
                        view.openMenu(pageEvent2.view, false, false, true);
                    }
                } catch (Throwable th) {
                    // Builds a report such as "NewspaperView.onPageViewEvent failed with action
                    // PageMode <message> newspaper=<title> <issue date>". If building the report
                    // throws, for example because the edition is null, the view is still refreshed
                    // and that second throwable then propagates.
                    try {
                        Log2.log(th);
                        ExceptionReporter reporter = view.exceptionReporter;
                        StringBuilder sb = new StringBuilder();
                        sb.append("NewspaperView.onPageViewEvent failed with action ");
                        sb.append(pageEvent.type.toString());
                        sb.append(" ");
                        sb.append(th.getMessage());
                        sb.append(" newspaper=");
                        sb.append(view.edition.getTitle());
                        sb.append(" ");
                        sb.append(view.edition.getIssueDate());
                        reporter.recordException(new Throwable(sb.toString()));
                    } catch (Throwable th2) {
                        view.updateIssueView();
                        view.refreshPage();
                        throw th2;
                    }
                }
                // This is the normal path's refresh. It runs after a successful action or after a
                // failure was reported.
                view.updateIssueView();
                view.refreshPage();
                return;
            }
            case 2: {
                BaseViewModel viewModel = (ReadingListViewModel) target;
                // Ignores the accepted object and always posts a reload with true.
                viewModel.postState(new ReadingListAction.Reload(true));
                return;
            }
            case 3: {
                Loader.Callback callback = (Loader.Callback) target;
                // The accepted object must be a Throwable. Its message, possibly null, is passed
                // to onError after logging.
                Throwable error = (Throwable) o;
                Log2.log(error);
                callback.onError(error.getMessage());
                return;
            }
            case 4: {
                FirebaseAnalyticsListener firebaseAnalyticsListener = (FirebaseAnalyticsListener) target;
                ScreenEvent screenEvent = (ScreenEvent) o;
                firebaseAnalyticsListener.trackScreen(screenEvent.screenName);
                return;
            }
            case 5: {
                AnalyticsTracker userTracker = (AnalyticsTracker) target;
                // Ignores the accepted object.
                userTracker.putUserId();
                return;
            }
            case 6: {
                KymAnalyticsDataService kymAnalyticsDataService = (KymAnalyticsDataService) target;
                // The accepted object is unboxed, so it must be a non-null Boolean. Nothing
                // happens while disconnected. When connected, stored payloads are read first, then
                // deleted, then sent one by one.
                Boolean connected = (Boolean) o;
                if (connected) {
                    AnalyticsStore store = kymAnalyticsDataService.store;
                    OfflineAnalyticsStorage storage = (OfflineAnalyticsStorage) store.storage;
                    ArrayList list = new ArrayList<>();
                    Cursor cursor = DbUtils.query(storage.dbHelper.getDatabase(), "custom_analytics_offline", null,
                            "key='KymAnalytics'", null, null);
                    if (cursor != null) {
                        try {
                            int columnIndex = cursor.getColumnIndex("payload");
                            while (cursor.moveToNext()) {
                                String payload = cursor.getString(columnIndex);
                                list.add(payload);
                            }
                        } catch (Throwable error) {
                            // On a read error, the helper gets the cursor together with the error
                            // and the error is rethrown. On success it gets the cursor with null.
                            try {
                                throw error;
                            } finally {
                                e9.a_2.j(cursor, error);
                            }
                        }
                        e9.a_2.j(cursor, null);
                    }
                    // Rows are deleted only when something was read, and only if the database is
                    // available.
                    if (!list.isEmpty()) {
                        OfflineAnalyticsStorage storage2 = (OfflineAnalyticsStorage) store.storage;
                        SQLiteDatabase database = storage2.dbHelper.getDatabase();
                        if (database != null) {
                            try {
                                database.delete("custom_analytics_offline", "key='KymAnalytics'", null);
                            } catch (Exception e) {
                                Log2.logger.logException(e);
                            }
                        }
                    }
                    for (String payload : (ArrayList<String>) list) {
                        kymAnalyticsDataService.sendPayload(payload);
                    }
                }
                return;
            }
            case 7: {
                ContentFragment fragment = (ContentFragment) target;
                // 8 is View.GONE, so the progress view is hidden before any dialog decision is
                // made.
                fragment.progressView.setVisibility(8);
                // Dialogs are built only while the fragment is attached to an activity. Current
                // connectivity chooses between the no-internet dialog and the unexpected-error
                // dialog.
                if (fragment.getActivity() != null && fragment.isAdded()) {
                    if (!NetworkUtils.isNetworkConnected()) {
                        FragmentActivity activity = fragment.getActivity();
                        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
                        builder.j(R.string.error_no_internet_connection);
                        builder.c(R.string.error_no_internet_connection_description);
                        builder.g(R.string.close, new DialogActions(fragment, 2));
                        builder.d(R.string.main_settings, new DialogButtonHandler(fragment, 1));
                        // The no-internet dialog pairs the close button with DialogActions and the
                        // settings button with DialogButtonHandler.
                        builder.l();
                    } else {
                        FragmentActivity activity = fragment.getActivity();
                        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity);
                        builder.j(R.string.unexpected_error);
                        builder.c(R.string.unexpected_error_description);
                        // The unexpected-error dialog pairs the close button with ClickDispatcher
                        // and the contact button with ButtonActions.
                        builder.g(R.string.close, new ClickDispatcher(fragment, 2));
                        builder.d(R.string.contact_us, new ButtonActions(fragment, 2));
                        builder.l();
                    }
                }
                return;
            }
            case 8: {
                ServiceReachabilityManager serviceReachabilityManager = (ServiceReachabilityManager) target;
                LoginEvent loginEvent = (LoginEvent) o;
                Service service = loginEvent.service;
                if (service != null) {
                    // The check and the add happen under the set's lock, so two events for one
                    // service add it only once. The refresh runs outside the lock and only for a
                    // newly added service.
                    boolean added = false;
                    synchronized (serviceReachabilityManager.cachedServices) {
                        if (!serviceReachabilityManager.cachedServices.contains(service)) {
                            serviceReachabilityManager.cachedServices.add(service);
                            added = true;
                        }
                    }
                    if (added) {
                        serviceReachabilityManager.refreshIfStale();
                    }
                }
                // Runs on every login event, including one with a null service or a service
                // already cached.
                ServiceReachabilityManager.notifyReachabilityChanged(serviceReachabilityManager);
                return;
            }
            case 9: {
                Throwable error = (Throwable) o;
                Log2.Logger logger = Log2.logger;
                // The logger's tag is set to BackgroundTask's simple class name before the error
                // is logged.
                logger.setTag(BackgroundTask.class.getSimpleName());
                logger.logException(error);
                return;
            }
            case 10: {
                Article article = (Article) target;
                CustomProfileTracker tracker = (CustomProfileTracker) o;
                ArticleContent issue = article.getIssue();
                String articleId = article.getArticleId();
                // Tracks "article.detailed" for the article's issue, with the "{articleId}"
                // placeholder paired to the article's id.
                tracker.trackEvent("article.detailed", issue, new kotlin.Pair<>("{articleId}", articleId));
                return;
            }
            case 11: {
                ServicePreferences servicePreferences = (ServicePreferences) target;
                LoginEvent event = (LoginEvent) o;
                // Passes the login event's service to the preferences update, even if that service
                // is null.
                servicePreferences.update(event.service);
                return;
            }
            case 12: {
                DownloadService downloadService = (DownloadService) target;
                boolean booleanValue = (Boolean) o;
                int defaultInt = DownloadService.DEFAULT_INT;
                // The accepted object is unboxed into a primitive boolean, so a null value would
                // throw here.
                downloadService.onConnectivityChanged(booleanValue);
                return;
            }
            case 13: {
                EditionPageListener pageListener = (EditionPageListener) target;
                Page page = (Page) o;
                // Only remembers the latest page; nothing else is notified.
                pageListener.currentPage = page;
                return;
            }
            case 14: {
                FileLogger fileLogger = (FileLogger) target;
                LogRecord record = (LogRecord) o;
                FileHandler fileHandler = fileLogger.fileHandler;
                // A record arriving while there is no file handler is dropped.
                if (fileHandler != null) {
                    fileHandler.publish(record);
                }
                return;
            }
            case 15: {
                String name = (String) target;
                int[] pages = (int[]) o;
                // The target string and the accepted int array together form the posted event.
                EventBus.bus.post(new PageLoadedEvent(name, pages));
                return;
            }
            case 16: {
                ServiceSubjectCache serviceSubjectCache = (ServiceSubjectCache) target;
                LoginEvent loginEvent = (LoginEvent) o;
                // Prunes the cached services before fetching state for the login event's service.
                serviceSubjectCache.pruneServices();
                serviceSubjectCache.fetchServiceState(loginEvent.service);
                return;
            }
            case 17: {
                BaseViewModel viewModel = (HomefeedViewModel) target;
                LoginEvent primaryAccountChanged = (LoginEvent) o;
                HomefeedAction.AccountChanged action = new HomefeedAction.AccountChanged(primaryAccountChanged);
                // Wraps the whole login event in an AccountChanged action and sets it as the view
                // model's state.
                viewModel.state.setValue(action);
                return;
            }
            case 18: {
                CategoriesViewModel categoriesViewModel = (CategoriesViewModel) target;
                List list = (List) o;
                // Hands the received list unchanged to the categories holder.
                categoriesViewModel.categories.update(list);
                return;
            }
            case 19: {
                View view = (View) target;
                // postInvalidate can be called from a non-UI thread; it schedules a redraw instead
                // of drawing now.
                view.postInvalidate();
                return;
            }
            case 20: {
                Main main = (Main) target;
                ValueHolder holder = (ValueHolder) o;
                int defaultInt = Main.DEFAULT_INT;
                // The holder, or the value inside it, may be null, and then nothing happens. With
                // a deep link present, it opens the link using both router fragments and then
                // clears the activity's intent.
                if (holder != null) {
                    DeepLinkItem deepLinkItem = (DeepLinkItem) holder.value;
                    if (deepLinkItem != null) {
                        ActivityTracker navigationController = main.navigationController;
                        RouterFragment routerFragment = main.routerFragment;
                        RouterFragment dialogRouter = main.dialogRouterFragment;
                        navigationController.openDeepLink(routerFragment, dialogRouter, deepLinkItem);
                        main.setIntent(null);
                    }
                }
                return;
            }
            case 21: {
                ProgressFragment progressFragment = (ProgressFragment) target;
                ProgressFragment.Companion companion = ProgressFragment.Companion;
                // progressDialog must be non-null, or dismiss() throws.
                Dialog dialog = progressFragment.progressDialog;
                dialog.dismiss();
                return;
            }
            case 22: {
                StatusViewModel statusViewModel = (StatusViewModel) target;
                Throwable error = (Throwable) o;
                androidx.lifecycle.v_2<LoadState<String>> statusState = statusViewModel.statusState;
                // The error is turned into an error state using the view model's resources, and
                // that state is handed to the status holder.
                statusState.k(ErrorStates.toErrorState(error, statusViewModel.resources));
                return;
            }
            case 23: {
                CollectionsViewModel hubViewModel = (CollectionsViewModel) target;
                Throwable error = (Throwable) o;
                androidx.lifecycle.v_2 hubItemsState = hubViewModel.hubItemsState;
                // Same conversion as the status case, here applied to the hub items holder.
                hubItemsState.k(ErrorStates.toErrorState(error, hubViewModel.resources));
                return;
            }
            case 24: {
                Fragment fragment = (OemOrderFragment) target;
                String message = (String) o;
                OemOrderFragment.Companion companion = OemOrderFragment.Companion;
                FragmentActivity activity = fragment.getActivity();
                // Shows the dialog only while attached to an activity. The title comes from a
                // string resource and the body is the accepted message.
                if (activity != null) {
                    NotificationHelper notificationHelper = AppContainer.getInstance().getNotificationHelper();
                    String string = fragment.getString(R.string.error_dialog_title);
                    notificationHelper.createDialog(activity, string, message).show();
                }
                return;
            }
            case 25: {
                CatalogViewModel catalogViewModel = (CatalogViewModel) target;
                List list = (List) o;
                // Replaces the items state with a Success that wraps the received list and the
                // flag false.
                catalogViewModel.itemsState = new LoadState.Success<>(list, false);
                return;
            }
            case 26: {
                LibraryViewModel libraryViewModel = (LibraryViewModel) target;
                // Ignores the accepted object and refreshes the library.
                libraryViewModel.refresh();
                return;
            }
            case 27: {
                DownloadsViewModel downloadsViewModel = (DownloadsViewModel) target;
                // Ignores the accepted object and refreshes the downloads.
                downloadsViewModel.refresh();
                return;
            }
            case 28: {
                ProfileViewModel profileViewModel = (ProfileViewModel) target;
                // Uses the globally selected service rather than the event. With no selected
                // service, nothing is loaded.
                Service selectedService = AppContainer.getInstance().getServiceSubjectCache().getSelectedService();
                if (selectedService != null) {
                    profileViewModel.loadService(selectedService);
                }
                return;
            }
            default: {
                OnboardingStatusController checker = (OnboardingStatusController) target;
                LoginEvent loginEvent = (LoginEvent) o;
                OnboardingStatusController.Companion companion = OnboardingStatusController.Companion;
                Service service = null;
                // A null login event is tolerated. The fetch runs only with a non-null, valid
                // service, an account on the event and a logged-in user, and it uses the
                // controller's own disposables and the shared status listener.
                if (loginEvent != null) {
                    service = loginEvent.service;
                }
                if (service != null && service.isValid() && loginEvent.account != null
                        && AppContainer.getInstance().getUserSettings().isLoggedIn()) {
                    StatusListener listener = StatusListener.INSTANCE;
                    checker.fetchStatus(service, checker.disposables, listener);
                }
                return;
            }
        }
    }
}
