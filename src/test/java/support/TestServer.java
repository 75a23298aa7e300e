package support;

import android.app.Dialog;
import android.widget.Button;
import apihost.ApiHost;
import app.api.ApiRequest;
import app.api.BaseUrlLoader;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.downloading.DownloadService;
import com.evsanor.pressreader.android.oem.Main;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pacificmagazines.newidea.R;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import server.ContentServer;

/**
 * The content server stand-in on a free port with the app's delivery queue pointed at it, and what the
 * tests do with it: a fresh start without accounts, a registered device, Main started, a sign-in through
 * the app's AuthorizationManager, a paid account, a catalog sync, and a wait for async work.
 */
public final class TestServer {
    public final ContentServer server;
    public final int port;
    /** The anonymous service of {@link #registerDevice()}, the current one; null before. */
    public Service service;
    /** Main, once {@link #startMain()} started it. */
    public ActivityController<Main> controller;

    public TestServer() throws Exception {
        server = new ContentServer();
        port = server.start(0);
        ApiRequest.host = new ApiHost("http", "127.0.0.1:" + port);
        ApiRequest.servers.put("Productive", "services");
        // a fresh start: no catalog syncs of an earlier test's services (ids start over in each database)
        app.reader.newspaper.CatalogRegistry.services.clear();
        // the system's part: the app's bind to its download service (RemoteDownloadController) reaches one made here
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new android.content.Intent(app, DownloadService.class),
                new android.content.ComponentName(app, DownloadService.class), Robolectric.buildService(DownloadService.class).create().get().onBind(null));
    }

    /** The app's objects outlive a test here: no cached answer and no account of an earlier test stays. */
    public TestServer withoutAccounts() {
        ApiRequest.responseCache.clear();
        for (Service account : AppContainer.getInstance().serviceManager.getServices()) {
            AppContainer.getInstance().getAuthorizationManager().deauthorize(account, false);
        }
        return this;
    }

    /**
     * Registers this device the way the app does it (register-device, then get-base-urls for the REST base)
     * and makes its service current, so that the app's current service talks to the stand-in.
     */
    public TestServer registerDevice() throws Exception {
        AppContainer container = AppContainer.getInstance();
        service = loadDevice();
        container.serviceManager.setCurrentService(service);
        return this;
    }

    /** Registers this device the way the app does it; get-base-urls re-points the REST base at this port. */
    public Service loadDevice() throws Exception {
        Service device = AppContainer.getInstance().getAuthorizationManager().load();
        BaseUrlLoader.loadBaseUrls(AppContainer.getInstance().context, false);
        return device;
    }

    /** A registered device with its catalog synced. */
    public static TestServer registerDeviceAndSyncCatalog() throws Exception {
        TestServer device = new TestServer().registerDevice();
        awaitCatalog(device.service);
        return device;
    }

    /** Starts Main and waits until the start registered this device as an anonymous account and loaded its REST base. */
    public TestServer startMain() throws Exception {
        controller = Robolectric.buildActivity(Main.class).setup();
        ShadowLooper.idleMainLooper();
        await(() -> {
            Service current = AppContainer.getInstance().serviceManager.getCurrentService();
            return current != null && current.baseUrl != null;
        });
        return this;
    }

    /** Whether the device's own registration (not a signed-in account) is the current service, as after the start. */
    public static boolean deviceCurrent() {
        Service current = AppContainer.getInstance().serviceManager.getCurrentService();
        return current != null && !current.isRegisteredUser();
    }

    /** Downloads a title's issue (its id, its date) into the app's library for the current service, as an order's download does. */
    public static app.download.Edition libraryIssue(String cid, String title, long issueId, long date) throws InterruptedException {
        app.reader.newspaper.IssueInfo info = new app.reader.newspaper.IssueInfo();
        info.cid = cid;
        info.title = title;
        info.issueId = issueId;
        new app.dispatch.DownloadController(null) { }.download(info, new java.util.Date(date),
                AppContainer.getInstance().serviceManager.getCurrentService(), 0, false, false, true);
        app.download.Edition edition = AppContainer.getInstance().getLibrary().findItem(cid, new java.util.Date(date));
        // the download starts through the download service: the issue is in once its pages are
        await(() -> !edition.getPages().isEmpty());
        return edition;
    }

    public RouterFragment router() {
        return (RouterFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container_view);
    }

    private boolean firstScreenShown;

    /** Taps a tab of Main's bottom bar once the start has shown its first screen, as a user does. */
    public void tapTab(navigation.Navbar.Tab tab) throws InterruptedException {
        firstScreenShown = firstScreenShown || await(() -> router().getTopFragment() != null);
        ((android.view.ViewGroup) controller.get().findViewById(R.id.navigation_bar)).getChildAt(tab.ordinal()).performClick();
    }

    /** Opens the account hub as the user does: the bottom bar's Account tab. */
    public app.account2.AccountFragment openAccountHub() {
        try {
            tapTab(navigation.Navbar.Tab.ACCOUNTS);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        ShadowLooper.idleMainLooper();
        return (app.account2.AccountFragment) router().getTopFragment();
    }

    /** Taps the card with this title on Main's home feed (the view the card binds its tap to) and returns the article screen. */
    public article.ArticleFragment openFeedArticle(String title) throws InterruptedException {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        await(() -> {
            controller.get().getWindow().getDecorView().findViewsWithText(found, title, android.view.View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        android.view.View card = found.get(0);
        while (!card.hasOnClickListeners()) {
            card = (android.view.View) card.getParent();
        }
        card.performClick();
        await(() -> router().getArticle() != null);
        return router().getArticle();
    }

    /** Opens the article of the feed card with this title and taps its "more" tool (the article menu). */
    public article.ArticleFragment openArticleMenu(String title) throws InterruptedException {
        article.ArticleFragment fragment = openFeedArticle(title);
        fragment.requireView().findViewById(R.id.tools_more_icon).performClick();
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /** The "N comments" line of the article page the pager shows. */
    public static String commentLine(article.ArticleFragment fragment) {
        androidx.viewpager2.widget.ViewPager2 pager = fragment.contentBinding().viewPager;
        android.view.View page = pager.findViewWithTag(fragment.getViewModel().getLoadedArticles().get(pager.getCurrentItem()).key);
        return ((android.widget.TextView) page.findViewById(R.id.article_details_comments)).getText().toString();
    }

    /** The entry of the popup menu on screen with this title (null: the vote row), made as the menu's list makes it. */
    public static android.view.View menuEntry(String title) {
        android.view.View menu = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .getLatestPopupWindow().getContentView();
        // a signed-in reader's menu with page sets holds its list in the page-set view
        android.widget.ListView list = menu instanceof android.widget.ListView ? (android.widget.ListView) menu
                : ((com.evsanor.pressreader.android.view.CreatePageSetContextView) menu).list;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (java.util.Objects.equals(title, ((menu.MenuItem2) list.getAdapter().getItem(i)).title)) {
                return list.getAdapter().getView(i, null, list);
            }
        }
        throw new AssertionError("no menu entry " + title);
    }

    /** The REST base that get-base-urls hands out. */
    public String restBase() {
        return "http://127.0.0.1:" + port + ContentServer.REST_PREFIX;
    }

    /**
     * Signs a user of the data file in through the app (AuthorizationManager.authorize, off the main thread);
     * fails the test when the sign-in fails. With a registered device the user's service becomes the current
     * one; with Main started it waits for the service's REST base.
     */
    public Service signIn(String userName, String password) throws Exception {
        final Service[] signedIn = new Service[1];
        final Throwable[] error = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                signedIn[0] = AppContainer.getInstance().getAuthorizationManager().authorize(userName, password);
            } catch (Throwable e) {
                error[0] = e;
            }
        });
        thread.start();
        if (!await(() -> !thread.isAlive())) {
            throw new AssertionError("sign-in did not finish");
        }
        if (error[0] != null) {
            throw new AssertionError("sign-in failed", error[0]);
        }
        if (service != null) {
            AppContainer container = AppContainer.getInstance();
            BaseUrlLoader.loadBaseUrls(container.context, false);
            container.serviceManager.setCurrentService(signedIn[0]);
        }
        if (controller != null) {
            await(() -> signedIn[0].baseUrl != null);
        }
        return signedIn[0];
    }

    /** The account's data on the server (the same object its answers are computed from). */
    public JsonObject account(String userName) {
        for (JsonElement e : server.store.root.getAsJsonArray("accounts")) {
            if (userName.equals(e.getAsJsonObject().get("userName").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(userName);
    }

    /** Makes the account paid until end (yyyy-MM-dd, null = open-ended), as a real purchase on the server would. */
    public void pay(String userName, String end) {
        JsonObject account = account(userName);
        account.addProperty("subscribed", true);
        if (end != null) {
            account.addProperty("subscriptionEnd", end);
        }
    }

    /** Waits until the app has synced the service's catalog from the server. */
    public static void awaitCatalog(Service service) throws InterruptedException {
        // the sign-in's own follow-up syncs the service's catalog (App listens ActionConsumer to LoginEvent)
        boolean synced = await(() -> {
            try (android.database.Cursor c = app.auth2.DatabaseHelper.instance.getDatabase().rawQuery(
                    "SELECT COUNT(*) FROM newspapers WHERE service_id=?", new String[]{String.valueOf(service.id)})) {
                return c.moveToFirst() && c.getInt(0) > 0;
            }
        });
        if (!synced) {
            throw new AssertionError("the catalog did not sync");
        }
    }

    /** Presses a button of the dialog on screen (androidx or platform AlertDialog). */
    public static void press(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Answers Main's mobile-data question before a large download (BaseActivity.confirmLargeDownload) with Proceed; returns it. */
    public Dialog proceedOverMobileData() throws InterruptedException {
        Main main = controller.get();
        if (!await(() -> main.dialog != null && main.dialog.isShowing())) {
            throw new AssertionError("no mobile-data question");
        }
        Dialog question = main.dialog;
        main.dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return question;
    }

    /** Stops Main, when started, and the server. */
    public void stop() {
        if (controller != null) {
            controller.close();
        }
        server.stop();
    }

    /** Idles the main looper until the condition holds (background work answers meanwhile); false after 60 s. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        return condition.getAsBoolean();
    }
}
