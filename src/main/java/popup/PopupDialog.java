/*
 * Hosts a translucent full-screen WebView dialog that loads a bundled popups.html page and drives
 * it through a JavaScript API. Native code pushes commands as TextViewAPI.* scripts, and the page
 * calls back through the "jwindow" bridge. Requests such as the context menu, comment input,
 * advanced search and the invalid-subscription notice wait behind a progress dialog, retrying
 * every 250 ms, until pageLoaded is set. That flag is set only inside updateOnlineState, which
 * runs on the page's "ready" command or on a reachability change. Scripts are posted to the main
 * handler, and every script path stops once the activity is finishing.
 */
package popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.p0_2;
import androidx.appcompat.widget.u0_2;
import androidx.window.layout.q_2;

import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.AuthService;
import com.evsanor.pressreader.android.search.SearchView;
import com.pacificmagazines.newidea.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.books.AccountManager;
import articles.Article;
import articles.ArticleContent;
import app.download.Edition;
import app.component2.AppContainer;
import app.settings.AppConfig;
import app.auth2.NetworkUtils;
import app.auth2.ServiceReachabilityManager;
import app.auth2.TaskExecutor;
import deferred.DelayedScriptRunnable;
import dialogs.CancelHandler;
import feeds.PreloadFeedProvider;
import articlecontext.ArticleContext;
import model.CommentsContext;
import links.LinkRunnable;
import app.account3.NoopDialogListener;
import logging.Log2;
import menu.ArticleMenuListener;
import menu.MenuOptions;
import navigation.AccountRunnable;
import app.reader.newspaper.IssueInfo;
import newspaper.LanguageCodes;
import posting.PostedRunnable;
import presenter.ArticlePresenter;
import app.reader.newspaper.NewspaperRepository;
import retry.RetryRunnable;
import navigation.ActivityTracker;
import scripts.ScriptRunnable;
import search.AdvancedSearchQuery;
import serialization.ArticleSerializer;
import sharing.ShareHelper;
import social.ExternalAuthProvider;
import app.callbacks.DeferredRunnable;
import app.ui.DialogClickHandler;
import urls.QueryParser;
import common.CatalogUtils;
import util.Density;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The dialog is both the reachability listener (accept) and the ArticleMenuListener the reader
 * drives. The public callbacks field is checked for null before most bridge commands forward work
 * to the reader.
 */
public final class PopupDialog extends Dialog implements ServiceReachabilityManager.Listener, ArticleMenuListener {

    /**
     * Request code that onActivityResult matches to hand a file-chooser result back to
     * chromeClient.fileCallback. Constants.requestCode exposes the same value so both sides agree
     * on it.
     */
    private static final int CAPTURE_IMG = 1985;
    /**
     * Built once from the edition and service. sendIssueInit runs its toString() as a script, so
     * that string must itself be valid page script.
     */
    private final MenuOptions actionsConfig;
    private final Activity activity;
    private final PopupChromeClient chromeClient;
    private final WebView webView;
    private final Edition edition;
    /**
     * Collects the reachability subscription and any external sign-in or sign-up tasks. destroy
     * calls d() on it before anything else.
     */
    private final eo.a_2 disposables = new eo.a_2();
    /**
     * Not final: accept may clear it or replace it when reachability changes. updateOnlineState,
     * the bridge's init, share and external auth all read whatever value it holds at that moment.
     */
    private Service service;
    /**
     * The article last passed to showContextMenu, or null when the menu was opened without one. It
     * is exposed through getContextItem.
     */
    private Article contextItem;
    /**
     * The last query built by showAdvSearch; its toString() is what the page receives.
     */
    private AdvancedSearchQuery advSearch;
    public ArticlePresenter callbacks;
    /**
     * True until the first show(). showContextMenu and showCommentInput show the dialog themselves
     * only while it is still true, whereas showAdvSearch and showInvalidSubscription show it
     * whenever it is hidden.
     */
    private boolean firstShow = true;
    /**
     * Makes dismiss tell the page and the callbacks only once per showing; show() resets it.
     */
    private boolean dismissed;
    /**
     * Set when the page requests external authentication, so that later activity results reach the
     * external auth manager.
     */
    private AccountManager activityResultHandler;
    public SearchView searchView;

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public PopupDialog(Activity activity, Edition edition, Service service) {
        // The translucent, title-less theme leaves only the transparent WebView drawn over the
        // activity.
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);

        this.edition = edition;
        this.service = service;

        this.activity = activity;
        actionsConfig = MenuOptions.create(edition, service);

        webView = new WebView(activity);
        webView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setContentView(webView);
        // An alpha of zero lets the activity show through wherever the page draws nothing.
        webView.setBackgroundColor(0x00FFFFFF); // Translucent webview.

        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for both the TextViewAPI scripts and the jwindow bridge.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Exposes JsBridge to the page as window.jwindow. Scripts such as "jwindow.share(...)" and
        // "jwindow.getResults(...)" sent through runJs call back into it.
        webView.addJavascriptInterface(new JsBridge(), "jwindow");

        // Handles mailto and http links natively; every other URL falls through to the wrapped
        // popups.PopupHelper callback.
        webView.setWebViewClient(new popups.PopupHelper.Callback(new popups.PopupHelper(activity)) {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Returning null lets the WebView load every resource itself.
                return null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {
                // Returns true even when no mail app exists, so the WebView never tries to
                // navigate to the mailto URL.
                if (url.startsWith("mailto:")) {
                    Intent mailTo = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
                    try {
                        PopupDialog.this.activity.startActivity(mailTo);
                    } catch (ActivityNotFoundException e) {
                        Log2.error(e);
                    }
                    return true;
                }

                // Matches both http and https. The URL is consumed, so the page stays in place.
                // Yes hands the URL to DialogClickHandler, and No only closes the alert.
                if (url.startsWith("http")) {
                    Activity activity = PopupDialog.this.activity;
                    if (activity != null) {
                        // Ask before leaving the app for an external link.
                        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity, R.style.Theme_Pressreader_Info_Dialog_Alert);
                        builder.j(R.string.app_name);
                        // The message is the navigate_external_link string with the URL filled in.
                        builder.a.f = PopupDialog.this.activity.getString(R.string.navigate_external_link, url);
                        builder.d(R.string.btn_no, NoopDialogListener.CLOSE);
                        builder.g(R.string.btn_yes, new DialogClickHandler(this, url, 1));
                        builder.l();
                        return true;
                    }
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        // Kept as a field so onActivityResult can deliver file-chooser results through its
        // fileCallback.
        chromeClient = new PopupChromeClient(activity);
        webView.setWebChromeClient(chromeClient);

        // The storage-root copy is made from the assets only when no file exists at that path.
        String path = new File(AppConfig.storage.getRootDir(), "popups.html").getAbsolutePath();
        // the page ships with the app (assets) and is kept in the storage root
        if (!new File(path).exists()) {
            try (java.io.InputStream page = activity.getAssets().open("popups.html")) {
                java.nio.file.Files.copy(page, new File(path).toPath());
            } catch (java.io.IOException e) {
                // Without the page the dialog cannot work, so a failed copy makes the constructor
                // throw an unchecked exception.
                throw new IllegalStateException(e);
            }
        }
        webView.loadUrl("file://" + (path.startsWith("/") ? "" : "/") + path + (path.endsWith("popups.html") ? "?systemName=Android" : ""));

        // Reachability updates arrive in accept. Adding the subscription to disposables lets
        // destroy end it.
        disposables.c(AppContainer.getInstance().getServiceReachabilityManager().subscribe(this));
    }

    @Override
    public void showInvalidSubscription(final String issueId) {
        // While the page is not loaded, the request re-posts itself every 250 ms through a
        // runnable holding issueId. showProgress only creates a progress dialog when none is up,
        // so repeated retries share one dialog.
        if (!pageLoaded) {
            // The page is not ready yet, try again shortly.
            showProgress();
            CatalogUtils.getMainHandler().postDelayed(new com.auth0.android.request.internal.a_2(this, issueId, 5), 250);

            return;
        }
        hideProgress();

        // The WebView stays invisible after show(). It becomes visible only when the page sends
        // the modalSet command.
        if (!isShowing() && !this.activity.isFinishing()) {
            show();
            webView.setVisibility(View.INVISIBLE);
        }

        updateOnlineState(false);
        // JSONObject.quote escapes the id, and a null id becomes the text "null". For example,
        // "abc" yields TextViewAPI.showInvalidSubscriptionDialog("abc").
        runJs("TextViewAPI.showInvalidSubscriptionDialog(" + JSONObject.quote(String.valueOf(issueId)) + ")");
    }

    @Override
    public void accept(Object o) throws Exception {
        // Picks a replacement service when the current one is unreachable. The order is: the
        // active service, then the only registered service, then the first available one. If none
        // of these applies, service keeps its value, which may be null.
        List<Service> services = AppContainer.getInstance().getServiceManager().getServices();

        // A service that is no longer registered is forgotten. old then becomes null, so any
        // replacement counts as a change in the finally block.
        if (!services.contains(service)) {
            service = null;
        }

        Service old = service;

        try {
            List<Service> available = AppContainer.getInstance().getServiceReachabilityManager().getAvailableServices(false);

            if (available.contains(service)) {
                // The finally block still runs after this return, but old equals service then, so
                // nothing is pushed.
                return;
            }

            Service account = AppContainer.getInstance().getServiceManager().getActiveService();

            if (account != null) {
                service = account;
            } else {
                services = new ArrayList<>(AppContainer.getInstance().getServiceManager().getServices());

                // A single registered service is taken even if it is not in the available list.
                if (services.size() == 1) {
                    service = services.get(0);
                } else if (available.size() > 0) {
                    service = available.get(0);
                }
            }

        } finally {
            // A reference comparison. The page gets the new IsDeviceAccount flag and a fresh
            // online state only when a different non-null service was chosen.
            if (old != service && service != null) {
                boolean isDeviceAccount = service.isDeviceAccount();
                runJs(String.format("TextViewAPI.Parameters({ IsDeviceAccount:%s})", isDeviceAccount ? "1" : "0"));
                updateOnlineState(false);
            }
        }
    }

    @Override
    public void destroy() {
        // Ends reachability and auth callbacks first. Each later step is wrapped in its own catch
        // so that a failure in one still lets the bridge removal, blank page, progress cleanup and
        // dismiss run.
        disposables.d();

        try {
            webView.removeJavascriptInterface("jwindow");
        } catch (Throwable e) {
            Log2.error(e);
        }

        try {
            // Loading about:blank replaces the popup page so its scripts stop.
            webView.loadUrl("about:blank");
        } catch (Throwable e) {
            Log2.error(e);
        }

        hideProgress();
        dismiss();
    }

    @Override
    public void dismiss() {
        // super.dismiss() runs on every call, but the page's HideAllDialogs script and
        // onPopupDismissed fire only once until show() clears the flag.
        super.dismiss();

        if (!dismissed) {
            dismissed = true;
            runJs("TextViewAPI.HideAllDialogs()");
            if (callbacks != null) {
                callbacks.onPopupDismissed();
            }
        }
    }

    @Override
    public void onCommentRequested(Article article, CommentsContext context) {
        // The comment text comes from the CommentsContext and is passed through to any retry.
        showCommentInput(article, context.text);
    }

    private void showProgress() {
        // Idempotent, so every 250 ms retry can call it safely. Cancelling the progress dialog
        // goes to a CancelHandler bound to this popup.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(AppContainer.getInstance().context.getResources().getString(R.string.dlg_processing));
            progressDialog.show();
            progressDialog.setOnCancelListener(new CancelHandler(this, 4));
        }
    }

    /**
     * Non-null exactly while a progress dialog is up. hideProgress clears it so the next wait
     * creates a new one.
     */
    private ProgressDialog progressDialog;

    private void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private void showContextMenu(
            Article item,
            ArticleContext context,
            final boolean isAt,
            final int x,
            final int y,
            final int selectedTextSize
    ) {
        // The retry runnable carries every argument and calls retryContextMenu after 250 ms.
        if (!this.pageLoaded) {
            this.showProgress();
            CatalogUtils.getMainHandler().postDelayed(new ShowContextMenuRunnable(this, item, context, isAt, x, y, selectedTextSize), 250);

            return;
        }
        hideProgress();

        // The dialog is shown here only before its first showing.
        if (this.firstShow && !this.isShowing() && !this.activity.isFinishing()) {
            this.show();
            this.webView.setVisibility(View.INVISIBLE);
        }

        this.updateOnlineState(false);
        // ArticleSerializer output is inserted raw as the first script argument; without an
        // article the literal null is sent.
        String id = item != null ? ArticleSerializer.serialize(item) : "null";

        // Coordinates arrive in pixels and are converted to density-independent units. For
        // example, x = 300 with Density.scale = 2.0 becomes 150.
        runJs(String.format(
                "TextViewAPI.ShowContextMenu(%s ,{ x:%s, y:%s }, %s)",
                id,
                (int) (x * 1.f / Density.scale),
                (int) (y * 1.f / Density.scale),
                selectedTextSize
        ));

        if (item != null) {
            // The page's "listen" entry is enabled (1) or disabled (0) from the article's
            // listenable flag.
            runJs(String.format("TextViewAPI.enableContextMenuItem('listen', %s)", item.listenable ? 1 : 0));
        }

        contextItem = item;
    }

    /**
     * Volatile because updateOnlineState sets it on a TaskExecutor thread while the retry loops
     * read it on the main thread.
     */
    private volatile boolean pageLoaded;

    private void showCommentInput(Article article, String commentText) {
        if (!pageLoaded) {
            showProgress();
            CatalogUtils.getMainHandler().postDelayed(new RetryRunnable(this, article, commentText, 2), 250);

            return;
        }
        hideProgress();

        if (firstShow && !isShowing() && !activity.isFinishing()) {
            show();
            webView.setVisibility(View.INVISIBLE);
        }

        updateOnlineState(false);
        // Unlike the context menu, this script goes through runJsLater, adding a 500 ms delay
        // before it runs.
        runJsLater(String.format("TextViewAPI.ShowCommentInput(%s)", ArticleSerializer.serialize(article)));
        AppContainer.getInstance().tracker.trackCommentInput(activity, article);
    }

    @Override
    public void onActivityResult(final int requestCode, final int result, final Intent intent) {
        // Handle signIn in external services result.
        if (activityResultHandler != null) {
            // Every result reaches the external auth handler first, whatever its request code.
            activityResultHandler.onActivityResult(requestCode, result, intent);
        }

        // On success with data, the chooser's Uri array is parsed and delivered. The callback is
        // cleared in finally so it is used only once. Any non-OK result delivers null, which tells
        // the WebView the chooser was cancelled.
        if (chromeClient != null && requestCode == CAPTURE_IMG) {
            if (result == Activity.RESULT_OK) {
                if (intent == null) {
                    return;
                }

                if (chromeClient.fileCallback == null) {
                    return;
                }

                try {
                    chromeClient.fileCallback.onReceiveValue(
                            WebChromeClient.FileChooserParams.parseResult(result, intent));
                } catch (Exception e) {
                    Log2.error(e);
                } finally {
                    chromeClient.fileCallback = null;
                }
            } else if (chromeClient.fileCallback != null) {
                chromeClient.fileCallback.onReceiveValue(null);
                chromeClient.fileCallback = null;
            }
        }

        // A cancelled result for request code 2008 is reported to the page as authCancelled.
        if (requestCode == 2008 && result == Activity.RESULT_CANCELED) {
            runJs("TextViewAPI.authCancelled()");
        }
    }

    public void showAdvSearch(final String word) {
        if (!pageLoaded) {
            showProgress();
            CatalogUtils.getMainHandler().postDelayed(new PostedRunnable(this, word, 5), 250);

            return;
        }
        hideProgress();

        if (!isShowing() && !activity.isFinishing()) {
            show();
            webView.setVisibility(View.INVISIBLE);
        }

        updateOnlineState(false);
        // The query object is kept in advSearch, and its toString() is inserted raw into the
        // script.
        advSearch = new AdvancedSearchQuery(word);
        runJsLater(String.format("TextViewAPI.ShowAdvSearchDialog(%s)", advSearch.toString()));
    }

    /**
     * With an edition, the page first receives InitIssue with id, mid, isRadioAvailable (1 or 0)
     * and title. language and smartVersion are added only when languageCode is set. putOpt skips
     * null values. The actions config script follows. Without an edition, an empty ActionsConfig
     * is sent.
     */
    private void sendIssueInit(MenuOptions actionsConfig) {
        if (edition != null) {
            try {
                JSONObject cfg = new JSONObject();
                cfg.putOpt("id", edition.getIssueId());
                cfg.putOpt("mid", edition.getMid());
                cfg.putOpt("isRadioAvailable", edition.isRadioSupported() ? 1 : 0);

                if (edition.languageCode != null) {
                    cfg.putOpt("language", edition.languageCode);
                    cfg.putOpt("smartVersion", edition.layoutVersion);
                }

                cfg.putOpt("title", edition.getTitle());
                // Example: {"id":"X","mid":7,"isRadioAvailable":1,"title":"T"} becomes
                // TextViewAPI.InitIssue({...}).
                runJs(String.format("TextViewAPI.InitIssue(%s)", cfg.toString()));
            } catch (JSONException e) {
                Log2.error(e);
            }

            runJs(actionsConfig.toString());
        } else {
            runJs("TextViewAPI.ActionsConfig({})");
        }
    }

    private void updateOnlineState(final boolean forceUpdate) {
        // Without a network or in offline mode, the page is told "offline" at once and marked
        // loaded without any background work.
        if (!NetworkUtils.isOnline()
                || AppContainer.getInstance().getConfig().networkSettings.offlineMode) {
            runJs("TextViewAPI.SetOnlineState({state:'offline'})");
            pageLoaded = true;

            return;
        }

        // The ticket and preload fetches run off the main thread. runJs posts the results back to
        // the main handler.
        TaskExecutor.DEFAULT.execute(new TaskExecutor.Task() {
            @Override
            public void run() {

                // If the activity is finishing, this returns before the try block, so pageLoaded
                // is left unchanged.
                if (activity.isFinishing()) {
                    return;
                }

                try {
                    // forceUpdate is true only for the page's updateOnlineState command and is
                    // passed to both fetches.
                    final String ticket = AuthService.getTicket(forceUpdate, service);
                    JsonElement pre = PreloadFeedProvider.fetchPreloadedFeed(forceUpdate, service);

                    // An empty or null ticket means offline. Otherwise the page receives state,
                    // localserver, ticket and, when present, the preloaded feed.
                    if (!TextUtils.isEmpty(ticket)) {
                        JSONObject cfg = new JSONObject();

                        try {
                            cfg.putOpt("state", "online");
                            cfg.putOpt("localserver", service.localServer);
                            cfg.putOpt("ticket", ticket);

                            if (pre != null) {
                                cfg.putOpt("preload", pre);
                            }

                            runJs(String.format("TextViewAPI.SetOnlineState(%s)", cfg.toString()));
                        } catch (JSONException e) {
                            Log2.error(e);
                        }
                    } else {
                        runJs("TextViewAPI.SetOnlineState({ state:'offline'})");
                    }
                } catch (Throwable e) {
                    Log2.error(e);
                    runJs("TextViewAPI.SetOnlineState({ state:'offline'})");
                } finally {
                    // Set whatever the outcome, so requests waiting in their 250 ms retries
                    // proceed even when the page is offline.
                    pageLoaded = true;
                }
            }
        });
    }

    private void runJsLater(final String script) {
        // Checked when scheduling. DelayedScriptRunnable later goes through runScript and runJs,
        // which check again.
        if (activity.isFinishing()) {
            return;
        }

        CatalogUtils.getMainHandler().postDelayed(new DelayedScriptRunnable(this, script, 6), 500);
    }

    /**
     * Logs each script at debug level, then posts it to the main handler. That lets bridge methods
     * and TaskExecutor tasks call runJs from their own threads while the WebView is only touched
     * on the UI thread.
     */
    private void runJs(final String script) {
        if (activity.isFinishing()) {
            return;
        }

        Log2.Logger logger = Log2.logger;
        logger.tag(PopupDialog.class.getSimpleName());
        logger.debug("runJavaScript:" + script);
        CatalogUtils.getMainHandler().post(new ScriptRunnable(this, script, 9));
    }

    @Override
    public void show() {
        // Clearing both flags lets later requests skip auto-showing and lets the next dismiss
        // notify again.
        super.show();
        firstShow = false;
        dismissed = false;
    }

    @Override
    public void setCallbacks(ArticlePresenter callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onPlaybackChanged(boolean manualStart) {

    }

    @Override
    public MenuOptions getActionsConfig() {
        return actionsConfig;
    }

    @Override
    public void onViewAttached(View articleView) {

    }

    @Override
    public void showContextMenuFromTap(Article item, ArticleContext context, int x, int y, int selectedTextSize) {
        showContextMenu(item, context, false, x, y, selectedTextSize);
    }

    @Override
    public void showContextMenuAt(int x, int y, int selectedTextSize, boolean canListen, boolean canEdit, boolean canShare) {
        // No article is given, so the page receives null and the listen entry is not toggled.
        showContextMenu(null, null, canListen, x, y, selectedTextSize);
    }

    @Override
    public void sendActionsConfig() {
        // Needs no edition check: with no edition, sendIssueInit sends an empty ActionsConfig.
        sendIssueInit(actionsConfig);
    }

    public final class JsBridge {

        @JavascriptInterface
        public void call(String query) {
            Log2.Logger logger = Log2.logger;
            logger.tag(PopupDialog.class.getSimpleName());
            logger.debug("requestFromHtmlView " + query);

            if (query.startsWith("http://") || query.startsWith("https://")) {
                CatalogUtils.getMainHandler().post(new LinkRunnable(this, query, 2));

                return;
            }

            Map<String, String> params = QueryParser.parse(query);
            String command = params.remove("cmd");

            if (command.equalsIgnoreCase("modalSet")) {
                CatalogUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Reveals the WebView that the show paths left invisible.
                        webView.setVisibility(View.VISIBLE);
                    }
                });
            } else if (command.equalsIgnoreCase("modalReset")) {
                if (!activity.isFinishing()) {
                    CatalogUtils.getMainHandler().post(new p0_2(PopupDialog.this, 7));
                }
            } else if (command.equalsIgnoreCase("init")) {
                // The init handshake sends device and locale details, the service URL and the
                // Parameters flags. It then applies the share override and native sharing config
                // and registers each external auth provider.
                String cfgFormat = "{systemName:'%s', deviceModel:'%s', deviceType:'%s', deviceName:'%s', " +
                        "osVer:'%s', manufacturer:'%s', debug:'%s', applycss:'%s', uiLanguage:'%s' }";

                // The country is lowercased and joined after the normalized language. For example,
                // Locale en_US gives LanguageCodes.normalize("en") + "-us".
                String lng = Locale.getDefault().getLanguage();
                String cnt = Locale.getDefault().getCountry().toLowerCase();
                String args = String.format(cfgFormat,
                        "Android",
                        Build.MODEL,
                        Density.screenSize > 3 ? "Tablet" : "Phone",
                        Build.DISPLAY,
                        Build.VERSION.RELEASE,
                        Build.MANUFACTURER,
                        0,
                        AppContainer.getInstance().context.getString(R.string.smart_flow_custom_css),
                        LanguageCodes.normalize(lng) + "-" + cnt);
                runJs(String.format("TextViewAPI.Init(%s)", args));
                runJs(String.format("TextViewAPI.SetUrlsProvider({serviceUrl:'%s'})", AppConfig.urls.getServiceUrl(service)));

                // With no service, the page is told this is a device account ("1").
                String isDeviceAccount = service != null ? service.isDeviceAccount() ? "1" : "0" : "1";
                String SFisDisabled = "1";
                String enableOpinions = "0";

                // SFisDisabled stays "1" unless the feature is enabled and an edition exists that
                // is neither restricted nor disabled. enableOpinions and allowDeviceAccountSharing
                // are always "0".
                if (AppContainer.getInstance().getFeatures().isSmartFlowEnabled()) {
                    if (edition == null || edition.isSmartFlowRestricted() || edition.smartFlowDisabled) {
                        SFisDisabled = "1";
                    } else {
                        SFisDisabled = "0";
                    }
                }

                runJs(String.format("TextViewAPI.Parameters({ IsDeviceAccount:%s, noEventStream:1, " +
                        "SFisDisabled:%s, enableOpinions:%s, allowDeviceAccountSharing: %s})", isDeviceAccount, SFisDisabled, enableOpinions, "0"));

                runJs("TextViewAPI.contextMenuOverride('share')");
                runJs("TextViewAPI.ActionsConfig({config: {native: {sharing: " +
                        "{email: true, facebook:true, twitter:true}}}})");

                // Each provider id is quoted with JSONObject.quote, so the page receives one
                // registration call per provider.
                for (ExternalAuthProvider provider : (Collection<ExternalAuthProvider>) AppContainer.getInstance().getExternalAuthManager().providers.values()) {
                    runJs(String.format("TextViewAPI.registerExternalAuthentication(%s)", JSONObject.quote(String.valueOf(provider.getId()))));
                }
            } else if (command.equalsIgnoreCase("ready")) {

                // The ready handshake sends the issue init and then calls updateOnlineState, which
                // sets pageLoaded and releases the waiting retries.
                if (edition != null) {
                    sendIssueInit(actionsConfig);
                }

                updateOnlineState(false);
            } else if (command.equalsIgnoreCase("updateOnlineState")) {
                updateOnlineState(true);
            } else if (command.equalsIgnoreCase("share") || command.startsWith("share.")) {
                if (params.containsKey("tokens")) {
                    runJs("jwindow.share(" + JSONObject.quote(command.replace("share.", "")) +
                            ",TextViewAPI.getWaitingData(" + JSONObject.quote(String.valueOf(params.get("tokens"))) + "))");
                } else {
                    CatalogUtils.getMainHandler().post(new u0_2(this, 9));
                }
            } else if (command.equalsIgnoreCase("listen")) {
                if (callbacks != null) {
                    CatalogUtils.getMainHandler().post(new BridgeTask(this, 1));
                }
            } else if (command.equalsIgnoreCase("print")) {
                // Printing is not handled here.
            } else if (command.equalsIgnoreCase("textview")) {
                if (callbacks != null) {
                    CatalogUtils.getMainHandler().post(new androidx.activity.c_2(this, 16));
                }
            } else if (command.equalsIgnoreCase("pageview")) {
                // An issueid naming a different issue than the current edition, or any issueid
                // when there is no edition, switches issues and returns. The same issue, or only
                // an artid, falls through to the reader callbacks.
                boolean showPageview = params.containsKey("artid") || params.containsKey("issueid");

                if (showPageview) {
                    String articleId = params.get("artid");
                    String issueId = params.get("issueid");
                    String page = params.get("page");
                    String index = params.get("listIndex");
                    boolean otherIssue = !TextUtils.isEmpty(issueId) && (edition == null || !edition.getIssueId().equals(issueId));

                    if (otherIssue) {
                        // issueid must have at least four characters here, since its first four
                        // are taken as the year.
                        String year = issueId.substring(0, 4);
                        NewspaperRepository issues = AppContainer.getInstance().getCatalogRepository();
                        IssueInfo archived = issues.findIssue(null, year);

                        if (!TextUtils.isEmpty(index) && archived != null) {
                            // listIndex must be numeric when given, because Integer.parseInt reads
                            // it.
                            AppContainer.getInstance().tracker.trackListSelection(Integer.parseInt(index), archived.getKey());
                        }

                        Edition newEdition = AppContainer.getInstance().getEditionRepository().findItem(issueId);

                        // An edition known locally opens directly in the reader with article_id
                        // and page_number extras. Otherwise the year and, when parseable, the
                        // issue date are posted to OpenIssueTask.
                        if (newEdition != null) {
                            Intent intent = AppContainer.getInstance().getIntentFactory().createReaderIntent(newEdition);
                            intent.putExtra("article_id", articleId);
                            intent.putExtra("page_number", page);
                            activity.startActivity(intent);
                        } else {
                            String date = null;

                            if (issueId.length() > 4) {
                                Date issueDate = ArticleContent.parseIssueDate(issueId);
                                if (issueDate != null) {
                                    // Locale.US keeps ASCII digits. A parsed date of 5 March 2021
                                    // becomes "2021-03-05".
                                    date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(issueDate);
                                }
                            }

                            String finalDate = date;
                            String finalYear = year;
                            CatalogUtils.getMainHandler().post(new OpenIssueTask(this, finalYear, finalDate, 0));
                        }
                        return;
                    }
                }

                if (callbacks != null) {
                    CatalogUtils.getMainHandler().post(new DeferredRunnable(this, 11));
                }
            } else if (command.equalsIgnoreCase("showCatalog")) {
                CatalogUtils.getMainHandler().post(new BridgeUiTask(this, 1));
            } else if (command.equalsIgnoreCase("startSearch")) {
                // A round trip: the page's waiting data for the given tokens is fed back into
                // jwindow.getResults with the action "startSearch".
                runJs("jwindow.getResults('startSearch', TextViewAPI.getWaitingData(" + JSONObject.quote(String.valueOf(params.get("tokens"))) + "))");
            } else if (command.equalsIgnoreCase("bookmarked")) {
                if (params.containsKey("artid")) {
                    CatalogUtils.getMainHandler().post(new q_2(this, params, 3));
                }
            } else if (command.equals("signIn")) {
                CatalogUtils.getMainHandler().post(new BridgeTask(this, 0));
            } else if (command.equals("showUserProfileView")) {
                runJs("jwindow.getResults('showUserProfileView', TextViewAPI.getWaitingData(" +
                        JSONObject.quote(String.valueOf(params.get("tokens"))) + "))");
            } else if (command.equals("hotzonestatuschanged")) {
                // status must be numeric. The status is refreshed only when it differs from the
                // current sponsorship value, so repeated reports of the same status cost nothing.
                int status = Integer.parseInt(params.get("status"));

                if (AppContainer.getInstance().getMirovikManager().currentStatus.sponsorship != status) {
                    AppContainer.getInstance().getMirovikManager().refreshStatus();
                }
            } else if (command.equals("articleCommentsCountUpdate")) {
                if (callbacks != null) {
                    CatalogUtils.getMainHandler().post(new PostedRunnable(this, params, 6));
                }
            } else if (command.equals("externalAuthentication")) {
                // The manager is stored as activityResultHandler so the provider's activity
                // results come back through onActivityResult. authtype "signup" selects signUp,
                // and anything else selects signIn.
                String extId = params.get("provider");
                activityResultHandler = AppContainer.getInstance().getExternalAuthManager();
                ExternalAuthProvider extAuth = activityResultHandler.getProvider(extId);

                if ("signup".equals(params.get("authtype"))) {
                    eo.b_2 task = extAuth.signUp(activity, service, true, null, new ExternalAuthProvider.Callback() {
                        @Override
                        public void onError(String strError) {
                            // An error reaches the page as processExternalAuth with no argument;
                            // success passes the quoted response.
                            runJs("TextViewAPI.processExternalAuth()");
                        }

                        @Override
                        public void onSuccess(String strResponse, boolean alreadyHasAccount) {
                            runJs("TextViewAPI.processExternalAuth(" + JSONObject.quote(String.valueOf(strResponse)) + ")");
                        }
                    });

                    if (task != null) {
                        // Tracked so destroy releases the task together with the reachability
                        // subscription.
                        disposables.c(task);
                    }
                } else {
                    eo.b_2 task = extAuth.signIn(activity, service, new ExternalAuthProvider.Callback() {
                        @Override
                        public void onError(String strError) {
                            runJs("TextViewAPI.processExternalAuth()");
                        }

                        @Override
                        public void onSuccess(String strResponse, boolean alreadyHasAccount) {
                            runJs("TextViewAPI.processExternalAuth(" + JSONObject.quote(String.valueOf(strResponse)) + ")");
                        }
                    });

                    if (task != null) {
                        disposables.c(task);
                    }
                }
            } else if (command.equals("showAccount")) {
                CatalogUtils.getMainHandler().post(new AccountRunnable(this, 11));
            } else if (command.equals("openUrlInExternalBrowser")) {
                try {
                    // Opens the url argument with ACTION_VIEW; with no app to handle it, the error
                    // is only logged.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.setData(Uri.parse(params.get("url")));
                    activity.startActivity(browserIntent);
                } catch (ActivityNotFoundException e) {
                    Log2.error(e);
                }
            } else if (command.equals("pagesetupdated")) {
                if (callbacks != null) {
                    // Unlike most commands, this is called directly on the bridge thread rather
                    // than posted.
                    callbacks.onPageSetUpdated();
                }
            } else if (command.equals("documentview")) {
                boolean showDocumentview = params.containsKey("documentId");

                if (showDocumentview) {
                    String documentId = params.get("documentId");
                    String index = params.get("listIndex");

                    // Only a non-empty documentId is acted on; listIndex is passed along as given,
                    // possibly null.
                    boolean isDocumentValid = !TextUtils.isEmpty(documentId);
                    if (isDocumentValid) {
                        CatalogUtils.getMainHandler().post(new com.braze.ui.inappmessage.views.b_2(this, documentId, index, 3));
                    }
                }
            }
        }

        @JavascriptInterface
        public void getResults(String action, String jsonParams) {
            // This is the target of the getResults scripts above. The action and JSON are posted
            // to the main thread only when callbacks are set.
            if (callbacks != null) {
                CatalogUtils.getMainHandler().post(new androidx.emoji2.text.f_2(this, action, jsonParams, 3));
            }
        }

        @JavascriptInterface
        public void share(String type, final String msg) {
            // Any failure is logged, so nothing is thrown back into the page's script.
            try {
                ShareHelper.share(activity, service, msg);
            } catch (Throwable e) {
                Log2.error(e);
            }
        }

        public RouterFragment getRouterFragment() {
            // Looks up the router fragment from the dialog's context through ActivityTracker.
            return ActivityTracker.getRouterFragment(getContext());
        }

        /** The popup this bridge belongs to. */
        public PopupDialog getPopup() {
            return PopupDialog.this;
        }
    }

    /** Request codes of the activities the popup starts for a result. */
    public static final class Constants {
        /** The file chooser of the popup page (see PopupChromeClient). */
        public static final int requestCode = CAPTURE_IMG;
    }

    /** The reader's callbacks, or null when none are set. */
    public ArticlePresenter getCallbacks() {
        return callbacks;
    }

    /** The article the popup was opened for, or null. */
    public Article getContextItem() {
        return contextItem;
    }

    public Activity getActivity() {
        return activity;
    }

    public Service getService() {
        // May be null after accept finds no registered service to use.
        return service;
    }

    /** Asks again for the context menu once the page may have loaded (ShowContextMenuRunnable). */
    public void retryContextMenu(Article item, ArticleContext context, boolean isAt, int x, int y, int selectedTextSize) {
        showContextMenu(item, context, isAt, x, y, selectedTextSize);
    }

    /** Asks again for the comment input once the page may have loaded (RetryRunnable). */
    public void retryCommentInput(Article article, String commentText) {
        showCommentInput(article, commentText);
    }

    /** Asks again for the advanced search once the page may have loaded (PostedRunnable). */
    public void retryAdvancedSearch(String word) {
        showAdvSearch(word);
    }

    /** Runs a script through the popup's script path (DelayedScriptRunnable). */
    public void runScript(String script) {
        runJs(script);
    }

    /** Evaluates a script in the popup page; called on the main thread (ScriptRunnable). */
    public void evaluateScript(String script) {
        // Checked again because the activity may have started finishing between posting and
        // running. The null callback discards the script's result.
        if (activity.isFinishing()) {
            return;
        }
        webView.evaluateJavascript(script, null);
    }
}
