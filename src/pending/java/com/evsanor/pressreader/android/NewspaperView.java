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
import navigation.PageNavigator;

/**
 * The page viewer: shows the pages of one downloaded issue (the "issue_id" extra), with a slider
 * to move between pages, a toolbar with the title, the page and a favourite button, and a router
 * for the screens opened over the pages.
 */
public class NewspaperView extends BaseActivity {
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
                .doOnError(error -> Log2.error(error))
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
