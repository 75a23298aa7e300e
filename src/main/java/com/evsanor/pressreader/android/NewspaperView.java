package com.evsanor.pressreader.android;

import android.content.ContentValues;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.newspaperview.PageController;
import com.evsanor.pressreader.android.pageslider.PageSliderView;
import com.pacificmagazines.newidea.R;

import java.util.ArrayList;

import app.articlemenu.ArticleMenuPopup;
import app.auth2.DatabaseHelper;
import app.auth2.IssueResult;
import app.component2.AppContainer;
import app.dispatch2.BaseActivity;
import app.dispatch2.FavoriteIconBinder;
import app.dispatch2.NewspaperListener;
import app.dispatch2.OrientationListener;
import app.dispatch2.ViewUpdateTask;
import app.dispatch2.ViewerAction;
import app.dispatch2.ViewerTask;
import app.download.Edition;
import app.reader.newspaper.IssueInfo;
import articles.Article;
import common.CatalogUtils;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import logging.Log2;
import menu.MenuOptions;
import navigation.PageNavigator;

/**
 * The page viewer: shows the pages of one downloaded issue (the "issue_id" extra), with a slider
 * to move between pages, a toolbar with the title, the page and a favourite button, and a router
 * for the screens opened over the pages.
 */
public class NewspaperView extends BaseActivity implements navigation.NavigationListener {
    public static final String TAG = "NewspaperView";
    /** The tag this viewer logs under. */
    public final String logTag = TAG;

    public Edition edition;
    public IssueInfo issueInfo;
    public final PageController controller = new PageController();
    public PageNavigator pageNavigator;
    /** Favourite changes still being saved; the favourite button stays disabled while any is. */
    public final MutableLiveData<ArrayList<IssueInfo>> favoritesLiveData = new MutableLiveData<>(new ArrayList<IssueInfo>());
    public final CompositeDisposable disposables = new CompositeDisposable();

    public Toolbar toolbar;
    public ImageView favoriteButton;
    public BaseRenderView renderView;
    public PageSliderView pageSlider;
    /** The second slider, shown beside the pages in landscape. */
    public PageSliderView secondaryPageSlider;
    public RouterFragment routerFragment;
    public OrientationListener orientationListener;
    /** The display rotation the layout was made for. */
    public int lastOrientation = -1;
    public int currentPage;
    public Article currentArticle;
    /** The article to open when the viewer is created again (after switching the article view). */
    public static String pendingArticleId;

    /** The user's settings (reading options are stored in its preferences). */
    public app.settings.UserSettings getSettings() {
        return AppContainer.getInstance().userSettings();
    }

    /** How highlights are shown (full screen or in place), kept in the app's preferences. */
    public final app.settings.HighlightSettings highlightSettings = new app.settings.HighlightSettings(app.component2.AppContainer.getInstance().context);

    /** Closes an action popup shown over the viewer. */
    public void dismissPopup(handlers.ActionPopup popup) {
        popup.dismiss();
    }

    /** The view the pages are drawn in, or null before the layout is set. */
    public View getPageView() {
        return renderView;
    }

    /** The reading state of the viewer: the article open now. */
    public final class ReaderState {
        public Article getCurrentArticle() {
            return currentArticle;
        }
    }

    public final class Reader {
        public final ReaderState state = new ReaderState();
    }

    /** The pages of the open issue. */
    public final class Pages {
        /** The page at the index, or an empty page (no articles) when the issue has none there. */
        public content.IssuePage getPage(int index) {
            java.util.List<content.IssuePage> pages = edition != null ? edition.getPages() : null;
            return pages != null && index >= 0 && index < pages.size() ? pages.get(index) : new content.IssuePage(index, index + 1);
        }
    }

    /** The open issue as the article views see it: its pages and the page shown. */
    public final class Document {
        public final Pages pages = new Pages();

        public int getCurrentPage() {
            return currentPage;
        }
    }

    public final Reader reader = new Reader();
    public final Document document = new Document();

    /** The user's settings, read when the viewer is made. */
    public final app.settings.UserSettings settings = AppContainer.getInstance().userSettings();
    /** The page each issue was left on. */
    public final com.evsanor.pressreader.android.newspaperview.IssuePositionStore issueStore =
            new com.evsanor.pressreader.android.newspaperview.IssuePositionStore(app.component2.AppContainer.getInstance().context);
    /** The page state of the viewer (the controller, under the name the option dialogs read). */
    public final com.evsanor.pressreader.android.newspaperview.PageController pagesView = controller;

    /** Closes an option dialog shown over the viewer. */
    public void closeDialog(handlers.ChoiceDialog dialog) {
        dialog.dismiss();
    }

    /** Closes a list popup shown over the viewer. */
    public void hidePopup(app.menu.ListPopup popup) {
        popup.dismiss();
    }

    // ---- page loading, modes and controls (used by the page-load and page-event handlers) ----

    /** The view the pages are drawn in (the render view, set with the layout). */
    public View pageView;
    /** The loading indicator shown until the issue's pages are loaded. */
    public View progressView;
    /** True when two pages side by side fit the longer side of the page view well (a spread). */
    public boolean isSpreadLayout;
    /** True while two pages are shown side by side. */
    public boolean isDualPage;
    /** The saved page is restored once the pages are loaded. */
    public boolean restoreStatePending = true;
    /** The page state of the viewer (the controller, under the name the page handlers use). */
    public final PageController pageController = controller;
    /** The user's settings (as settings). */
    public final app.settings.UserSettings userSettings = settings;
    /** The app's services, to find the open issue's service by name. */
    public final app.auth2.ServiceManager serviceManager = AppContainer.get().getServices();
    /** The downloaded issues, to find another copy of the open issue. */
    public final app.download.PushManager editionCache = AppContainer.get().getLibrary();
    /** Where failures of the page handlers are reported. */
    public final crash.reporting.ExceptionReporter exceptionReporter = new crash.reporting.CrashlyticsReporter();
    /** The page mode and dual-page choice per publication. */
    public final ViewerSettingsStore settingsStore = new ViewerSettingsStore(AppContainer.getInstance().context);
    public final ToolbarController toolbarController = new ToolbarController();
    public final RadioController radioController = new RadioController();
    public final RadioRepository radioRepository = new RadioRepository();
    public final PagerView pagerView = new PagerView();
    /** Hides the toolbar and slider after a while. */
    public final ControlsTimer controlsTimer = new ControlsTimer();
    public final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            setToolbarVisible(false);
        }
    };
    public final Runnable showRunnable = new Runnable() {
        @Override
        public void run() {
            setToolbarVisible(true);
        }
    };

    /** The custom profiles told about the issues opened. */
    public final com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfilesManager customProfiles =
            new com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfilesManager(
                    new com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfileTracker());
    public final ViewerAnalytics analytics = new ViewerAnalytics();

    /** The viewer's analytics events, sent with the app's analytics tracker. */
    public static final class ViewerAnalytics {
        private static app.analytics.firebase.AnalyticsTracker tracker() {
            return AppContainer.get().crashReporter;
        }

        /** The replica screen of the issue open in the controller. */
        public void onIssueOpened(NewspaperView view, PageController controller) {
            app.analytics.firebase.AnalyticsTracker tracker = tracker();
            if (tracker != null && view.edition != null) {
                tracker.trackReplica(view, view.edition);
            }
        }

        /** The user has opened issues ten times. */
        public void onTenthIssueOpened() {
            app.analytics.firebase.AnalyticsTracker tracker = tracker();
            if (tracker != null) {
                tracker.trackEvent("issue_10_opens");
            }
        }
    }

    /** What the toolbar offers: pages once the page list is complete, radio once it is loaded. */
    public static final class ToolbarState {
        public boolean pagesAvailable;
        public boolean radioAvailable;
    }

    /** Applies the toolbar state to the toolbar. */
    public final class ToolbarController {
        private final ToolbarState state = new ToolbarState();

        public ToolbarState getState() {
            return state;
        }

        public void refresh() {
            if (pageSlider != null) {
                pageSlider.setEnabled(state.pagesAvailable);
            }
            if (toolbar != null) {
                android.view.Menu menu = toolbar.getMenu();
                for (int i = 0; i < menu.size(); i++) {
                    menu.getItem(i).setEnabled(state.pagesAvailable);
                }
            }
            updateToolbar();
        }
    }

    /** Whether the issue's radio is playing. */
    public final class RadioController {
        public boolean isActive() {
            return routerFragment != null && routerFragment.getFragments().size() > 0
                    && routerFragment.getTopFragment() instanceof app.radio.RadioFragment;
        }
    }

    /** Finds whether an issue can be listened to: it supports radio and is in the library. */
    public final class RadioRepository {
        public Single<Boolean> load(final String cid, final java.util.Date issueDate, final com.evsanor.pressreader.android.core.Service service) {
            return Single.fromCallable(() -> {
                Edition found = editionCache.findItem(cid, issueDate);
                return service != null && found != null && found.isRadioSupported();
            });
        }
    }

    /** Moves to a printed page number (1 is the first page). */
    public final class PagerView {
        public void setCurrentPage(int pageNumber) {
            showPage(Math.max(0, pageNumber - 1));
        }
    }

    public final class ControlsTimer {
        /** Hides the controls after delay ms; a hide scheduled before is dropped. */
        public void schedule(long delay) {
            CatalogUtils.mainHandler().removeCallbacks(hideRunnable);
            CatalogUtils.mainHandler().postDelayed(hideRunnable, delay);
        }
    }

    /** Page mode (dual page) and dual-page choice of each publication, in the viewer's preferences. */
    public static final class ViewerSettingsStore {
        private final android.content.SharedPreferences preferences;

        public ViewerSettingsStore(android.content.Context context) {
            preferences = context.getSharedPreferences("newspaper_view", MODE_PRIVATE);
        }

        public void setPageMode(String cid, boolean dual) {
            preferences.edit().putBoolean("page_mode_" + cid, dual).apply();
        }

        public boolean getPageMode(String cid, boolean defaultValue) {
            return preferences.getBoolean("page_mode_" + cid, defaultValue);
        }

        public void setDualPage(String cid, boolean dual) {
            preferences.edit().putBoolean("dual_page_" + cid, dual).apply();
        }
    }

    /** Takes a failed load of the issue's layout: the error is shown in place of the pages. */
    public interface ErrorHandler {
        void handle(Throwable error);
    }

    public final ErrorHandler errorHandler = error -> showError();

    /** Only the error is shown: the issue has no pages to show. */
    public void showError() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        if (renderView != null) {
            renderView.setVisibility(View.GONE);
        }
        android.widget.Toast.makeText(this, R.string.error_contacting_server, android.widget.Toast.LENGTH_LONG).show();
    }

    /** Gives the controller the issue's page store and the navigator its pages. */
    public void initPages() {
        if (edition.pageStore == null) {
            edition.pageStore = app.pagestore.PageStore.create(edition);
        }
        controller.store = edition.pageStore;
        isDualPage = isSpreadLayout && settingsStore.getPageMode(edition.getCid(), true);
        controller.setPageMode(isDualPage ? 5 : 3);
        if (pageNavigator != null) {
            pageNavigator.setEdition(edition);
        }
    }

    /** Goes back to the page the issue was left on. */
    public void restoreState() {
        int page = issueStore.get(String.valueOf(edition.issueId)).getLastPage();
        if (page > 0 && page < edition.getPageCount()) {
            currentPage = page;
        }
    }

    /** Shows the pages at the current page; animate redraws the page view. */
    public void showPages(boolean animate) {
        if (renderView != null) {
            renderView.setVisibility(View.VISIBLE);
        }
        showPage(currentPage);
        if (animate && pageView != null) {
            pageView.invalidate();
        }
    }

    /** Opens the article (or closes the shown one with null). */
    public void openArticle(Article article, boolean animate) {
        openArticle(article, animate, false, false);
    }

    /** Shows the article asked for on its page, once. */
    public void highlightArticle(Article article) {
        pendingArticleId = null;
        openArticle(article, false, false, true);
    }

    /** The slider and the toolbar show the current page again. */
    public void updateNavigation() {
        if (pageNavigator != null) {
            pageNavigator.current = currentPage;
        }
        if (pageSlider != null) {
            pageSlider.refresh();
        }
        if (secondaryPageSlider != null) {
            secondaryPageSlider.refresh();
        }
        updateToolbar();
    }

    public void setToolbarVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (toolbar != null) {
            toolbar.setVisibility(visibility);
        }
        if (pageSlider != null) {
            pageSlider.setVisibility(visibility);
        }
    }

    public boolean isDualModeActive() {
        return isDualPage;
    }

    public void switchToSinglePage() {
        isDualPage = false;
        controller.setPageMode(3);
        refreshPage();
    }

    public void switchToDualPage() {
        isDualPage = true;
        controller.setPageMode(5);
        refreshPage();
    }

    /** Shows the toolbar and slider; they hide again after a while. */
    public void showPageControls() {
        CatalogUtils.mainHandler().removeCallbacks(hideRunnable);
        setToolbarVisible(true);
        controlsTimer.schedule(4000L);
    }

    /** Opens the text of the article (the one shown when null) over the pages. */
    public void openTextView(Article article) {
        Article shown = article != null ? article : currentArticle;
        if (shown != null) {
            openArticle(shown, true, false, true);
        }
    }

    /** Opens the radio of the issue over the pages. */
    public void openRadio() {
        if (edition == null || routerFragment == null) {
            return;
        }
        if (!edition.isRadioSupported() || !toolbarController.getState().radioAvailable) {
            android.widget.Toast.makeText(this, R.string.no_radio, android.widget.Toast.LENGTH_SHORT).show();
            return;
        }
        app.radio.RadioFragment fragment = new app.radio.RadioFragment();
        Bundle args = new Bundle();
        args.putString("issue_cid", edition.getCid());
        args.putString("issue_date", new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(edition.getIssueDate()));
        fragment.setArguments(args);
        routerFragment.push(fragment, "radio", null);
    }

    /** The favourite mark of the issue is flipped. */
    public void openFavorites() {
        toggleFavorite();
    }

    /**
     * The issue menu under anchor: share and bookmark (favourite) items as the flags allow; the
     * full menu (more) also offers the radio when the issue has one.
     */
    public void openMenu(View anchor, boolean more, boolean share, boolean bookmarks) {
        android.widget.PopupMenu menu = new android.widget.PopupMenu(this, anchor);
        if (share) {
            menu.getMenu().add(0, 1, 0, R.string.btn_share);
        }
        if (bookmarks) {
            menu.getMenu().add(0, 2, 1, R.string.viewer_menu_favorite);
        }
        if (more && edition.isRadioSupported()) {
            menu.getMenu().add(0, 3, 2, R.string.viewer_menu_radio);
        }
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                // the page menu on the page shown: its Share makes a page set of the pages picked; with the
                // bookmarks flag (More, Bookmarks) it also saves them to a collection
                com.evsanor.pressreader.android.core.Service service = serviceManager.getService(edition.getServiceName());
                MenuOptions options = MenuOptions.create(edition, service);
                options.listen = false; // this menu's Listen opens the radio
                ArticleMenuPopup pageMenu = new ArticleMenuPopup(this, null, new articles.ArticleContent(new Edition.Issue(edition.getCid(), edition.getIssueDate()).getIssueId(), edition), service, options);
                pageMenu.setAnchorView(anchor);
                pageMenu.showMenuAt(0, 0, currentPage + 1, false, true, bookmarks);
            } else if (item.getItemId() == 3) {
                openRadio();
            } else {
                toggleFavorite();
            }
            return true;
        });
        menu.show();
    }

    /** The viewer's one router takes the screens opened over its pages (radio, text view, sign-in, ...). */
    @Override
    public RouterFragment getRouter() {
        return routerFragment;
    }

    @Override
    public RouterFragment getDialogRouter() {
        return routerFragment;
    }

    @Override
    public boolean onDialogResult(fragments.BaseFragment fragment, int resultCode, android.content.Intent data) {
        return false;
    }

    @Override
    public void dispatchActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    /** Back takes the router's top screen (the radio, payment options, ...) off first; with none there, the viewer closes. */
    @Override
    public void onBackPressed() {
        if (routerFragment == null || !routerFragment.handleBack()) {
            super.onBackPressed();
        }
    }

    /** Draws the current page again. */
    public void refreshPage() {
        if (renderView != null) {
            renderView.showPage(currentPage);
            renderView.invalidate();
        }
        updateNavigation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newspaper_view);
        toolbar = (Toolbar) findViewById(R.id.newspaper_toolbar);
        favoriteButton = (ImageView) findViewById(R.id.newspaper_favorite);
        renderView = (BaseRenderView) findViewById(R.id.newspaper_render_view);
        pageSlider = (PageSliderView) findViewById(R.id.newspaper_page_slider);
        secondaryPageSlider = (PageSliderView) findViewById(R.id.newspaper_page_slider_secondary);
        routerFragment = (RouterFragment) getSupportFragmentManager().findFragmentById(R.id.newspaper_router);
        pageView = renderView;
        // The loading indicator sits over the pages until they are loaded.
        progressView = new android.widget.ProgressBar(this);
        ((android.view.ViewGroup) renderView.getParent()).addView(progressView,
                new android.widget.FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                        android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        // The toolbar's more button opens the issue menu (PageEvent More: share, favourite, radio).
        findViewById(R.id.newspaper_more).setOnClickListener(v -> bus.EventBus.INSTANCE.post(new events.PageEvent(events.PageEvent.Action.More, v)));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Bundle extras = getIntent().getExtras();
        Object issueId = extras != null ? extras.get("issue_id") : null;
        edition = issueId != null ? AppContainer.get().getLibrary().findItem(String.valueOf(issueId)) : null;
        // Without a downloaded issue there is nothing to show.
        if (edition == null) {
            finish();
            return;
        }
        renderView.controller = controller;
        pageNavigator = new PageNavigator(edition.getPageCount(), new NewspaperListener(this));
        pageSlider.setNavigator(pageNavigator);
        if (secondaryPageSlider != null) {
            secondaryPageSlider.setNavigator(pageNavigator);
        }
        if (savedInstanceState != null) {
            currentPage = savedInstanceState.getInt("page_number", 0);
        }
        orientationListener = new OrientationListener(this, this);
        lastOrientation = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        updateLayout();
        pageNavigator.select(currentPage);
        loadIssueInfo();
        disposables.add(bus.EventBus.INSTANCE.listen(events.PageEvent.class).j(do_.a_2.a()).k(new app.dispatch2.PageEventConsumer(this, 1)));
        initPages();
        disposables.add(Single.fromCallable(new app.dispatch2.LoadTask(this, 0)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.dispatch2.ActionConsumer(this, false, 0), error -> errorHandler.handle((Throwable) error)));
    }

    /** Reads the issue's catalog entry off the main thread; FavoriteIconBinder applies it. */
    public void loadIssueInfo() {
        final Edition edition = this.edition;
        disposables.add(Single.fromCallable(() -> new IssueResult(AppContainer.get().getCatalogRepository()
                        .findNewspaper(AppContainer.get().getServices().getService(edition.getServiceName()), edition.getCid())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FavoriteIconBinder(this), error -> Log2.error(error)));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (orientationListener != null) {
            orientationListener.enable();
        }
    }

    @Override
    public void onPause() {
        if (orientationListener != null) {
            orientationListener.disable();
        }
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("page_number", currentPage);
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        // The controller is torn down after this activity is gone.
        CatalogUtils.getHandler().post(new ViewerTask(this, 0));
        super.onDestroy();
    }

    /** Shows the issue's title and date in the toolbar once the catalog entry is known. */
    public void updateIssueView() {
        if (issueInfo == null) {
            return;
        }
        String title = issueInfo.getTitle() != null ? issueInfo.getTitle() : edition.getTitle();
        toolbar.setTitle(title);
        setTitle(title);
        updateToolbar();
    }

    /**
     * Flips the issue's favourite mark and saves it in the catalog. The issue stays in
     * favoritesLiveData, which keeps the button disabled, until the save is done.
     */
    public void toggleFavorite() {
        final IssueInfo issue = issueInfo;
        if (issue == null) {
            return;
        }
        issue.favorite = !issue.favorite;
        issue.isFavorite = issue.favorite;
        ArrayList<IssueInfo> pending = favoritesLiveData.getValue();
        pending.add(issue);
        favoritesLiveData.setValue(pending);
        final FavoriteIconBinder binder = new FavoriteIconBinder(this);
        disposables.add(Completable.fromAction(() -> saveFavorite(issue))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(error -> {
                    Log2.error(error);
                    issue.favorite = !issue.favorite;
                    issue.isFavorite = issue.favorite;
                })
                .onErrorComplete()
                .subscribe(() -> {
                    ArrayList<IssueInfo> saving = favoritesLiveData.getValue();
                    saving.remove(issue);
                    favoritesLiveData.setValue(saving);
                    binder.accept(new IssueResult(issue));
                }));
        try {
            binder.accept(new IssueResult(issue));
        } catch (Exception e) {
            Log2.error(e);
        }
    }

    /** Writes the issue's favourite mark to the catalog's newspapers table. */
    public static void saveFavorite(IssueInfo issue) {
        DatabaseHelper helper = DatabaseHelper.instance;
        SQLiteDatabase db = helper != null ? helper.getDatabase() : null;
        if (db == null) {
            throw new IllegalStateException("No catalog database");
        }
        ContentValues values = new ContentValues();
        values.put("is_favorite", issue.favorite ? 1 : 0);
        db.update("newspapers", values, "cid=?", new String[]{issue.cid});
    }

    public void showPage(int index) {
        currentPage = index;
        controller.setCurrentPage(index);
        renderView.showPage(index);
        updateToolbar();
        CatalogUtils.getHandler().post(new ViewerTask(this, 2));
    }

    /** Opens the page at index (as showPage). */
    public void openPage(int index) {
        showPage(index);
    }

    public void hidePageSlider() {
        pageSlider.setVisibility(View.GONE);
    }

    /** The page number in the toolbar, e.g. "Page 3 of 48". */
    public void updateToolbar() {
        if (edition == null) {
            return;
        }
        toolbar.setSubtitle(getString(R.string.viewer_page_of, currentPage + 1, edition.getPageCount()));
    }

    /**
     * Shows an article over its page. A null article takes the shown one off the page and closes
     * the screens opened over the pages. Without force the article is shown only once the render
     * view is ready.
     */
    public void openArticle(Article article, boolean animate, boolean closeScreens, boolean force) {
        currentArticle = article;
        if (article == null && closeScreens && routerFragment != null) {
            routerFragment.clear();
        }
        if (article != null && article.pageNumber > 0) {
            currentPage = article.pageNumber - 1;
            controller.setCurrentPage(currentPage);
            updateToolbar();
        }
        ViewUpdateTask task = new ViewUpdateTask(this, force, article);
        if (animate) {
            CatalogUtils.getHandler().post(task);
        } else {
            task.run();
        }
    }

    /** The second slider shows only in landscape; the page is refitted to the new size. */
    public void updateLayout() {
        if (renderView == null) {
            return;
        }
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (secondaryPageSlider != null) {
            secondaryPageSlider.setVisibility(landscape ? View.VISIBLE : View.GONE);
        }
        renderView.getDisplayBox().reset();
        renderView.requestLayout();
        renderView.invalidate();
        CatalogUtils.getHandler().post(new ViewerTask(this, 2));
    }

    /** After the display turned: the toolbar now, the layout once the new size is applied. */
    public static void applyOrientation(NewspaperView view) {
        new ViewerAction(view, 0).run();
        new ViewerAction(view, 1).run();
    }
}
