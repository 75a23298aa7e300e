package navigation;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.evsanor.pressreader.android.core.RouterFragment;
import com.evsanor.pressreader.android.deeplinking.DeepLinkItem;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.evsanor.pressreader.android.reading.nativeflow.model.HomeFeedSection;

import java.util.List;

import app.articlemenu.FlowViewType;
import app.auth2.ServiceManager;
import app.auth2.ServiceReachabilityManager;
import app.download.Edition;
import app.settings.AppConfig;
import authorization.AuthorizationDialog;
import callbacks.SectionCallback;
import app.feed.PagedArticlesProvider;
import fragments.FragmentFactory;
import articles.Article;
import flow.FlowTitles;

/**
 * The app's navigation controller: opens screens on an activity's routers (RouterFragment), builds
 * the activity intents and finds the activity and routers behind a Context. AppRouter maps each
 * request to this app's screens.
 */
public abstract class ActivityTracker implements app.navigation.Router {

    public static final Companion Companion = new Companion();

    /** Finds the screen behind a context (the article menu opens sign-in on it). */
    public static final ActivityWrapper.Registry registry = new ActivityWrapper.Registry();

    public final Context context;
    public final ServiceManager serviceManager;
    public final AppConfig appConfiguration;
    public final ServiceReachabilityManager serviceReachability;
    public final FragmentFactory fragmentFactory;

    public ActivityTracker(Context context, ServiceManager serviceManager, AppConfig appConfiguration,
            ServiceReachabilityManager serviceReachability, FragmentFactory fragmentFactory) {
        this.context = context;
        this.serviceManager = serviceManager;
        this.appConfiguration = appConfiguration;
        this.serviceReachability = serviceReachability;
        this.fragmentFactory = fragmentFactory;
    }

    // ---- what each app maps ----

    public abstract String keyFor(Class<?> clazz, Object data);

    public abstract AuthorizationDialog authorizer(Activity context);

    public abstract Intent homeIntent();

    public abstract Intent homeIntentUnsupported();

    public abstract Intent issueIntent(Edition item);

    public abstract void openAccount(RouterFragment fragment);

    public abstract void openCid(RouterFragment fragment, String cid);

    public abstract void openCollection(RouterFragment fragment, String cid, Collection cd, String key);

    public abstract void openHome(RouterFragment fragment);

    public abstract void openDefault(RouterFragment fragment);

    public abstract void openHomeWithMode(RouterFragment fragment, String mode);

    public abstract void openRegistration(RouterFragment fragment, Bundle bundle, int requestCode);

    public abstract boolean canOpen(Context context, RouterFragment fragment);

    public abstract void openSectionList(RouterFragment fragment, Integer index, boolean debug);

    public abstract void openSection(RouterFragment fragment, HomeFeedSection section);

    public abstract void openSectionPage(RouterFragment fragment, HomeFeedSection section, String firstArticleId);

    public abstract void openOnboarding(RouterFragment fragment, Article article);

    public abstract void openArticle(RouterFragment fragment, FlowTitles.FlowTitle flow, FlowViewType mode,
            boolean newspaperMode, boolean popup, Article article, SectionCallback section, PagedArticlesProvider dataSource);

    // ---- shared behaviour ----

    /** The intent that starts the app (notifications and shortcuts use it). */
    public Intent getLaunchIntent() {
        return homeIntent();
    }

    /** Opens the first screen of a flow on an empty router: the top-news flow opens home. */
    public void launch(RouterFragment router, String flow) {
        if (router == null) {
            return;
        }
        if (FlowViewType.TopNews.name().equals(flow)) {
            openHome(router);
        } else {
            openDefault(router);
        }
    }

    /** Opens what a deep link names on the main router. */
    public void openDeepLink(RouterFragment router, RouterFragment dialogRouter, DeepLinkItem item) {
        if (item instanceof DeepLinkItem.MyLibrary && ((DeepLinkItem.MyLibrary) item).cid != null) {
            if (dialogRouter != null) {
                dialogRouter.clear();
            }
            openCid(router, ((DeepLinkItem.MyLibrary) item).cid);
        } else if (item instanceof DeepLinkItem.Route && "publications".equals(((DeepLinkItem.Route) item).getName())) {
            openDefault(router);
        } else if (item instanceof DeepLinkItem.Route && "publication".equals(((DeepLinkItem.Route) item).getName())) {
            openCid(router, ((DeepLinkItem.Route) item).uri.getQueryParameter("cid"));
        } else if (item instanceof DeepLinkItem.Route && "channel".equals(((DeepLinkItem.Route) item).getName())) {
            Uri uri = ((DeepLinkItem.Route) item).uri;
            openCollection(router, null, new Collection(uri.getQueryParameter("bookmarkId"), null), uri.getQueryParameter("profileId"));
        } else if (item instanceof DeepLinkItem.Route && "news_feed".equals(((DeepLinkItem.Route) item).getName())) {
            openArticle(router, ((DeepLinkItem.Route) item).uri.getQueryParameter("articleId"));
        } else if (item instanceof DeepLinkItem.Route && String.valueOf(((DeepLinkItem.Route) item).getName()).startsWith("premiumtrial")) {
            // the premium screen: the link's path says whether it offers the trial
            Bundle args = new Bundle();
            args.putString("path", ((DeepLinkItem.Route) item).getName());
            Fragment premium = new premium.PremiumFragment();
            premium.setArguments(args);
            RouterFragment.push(router, premium, tagFor(premium), null, 4, null);
        } else if (item instanceof DeepLinkItem.Route && android.text.TextUtils.isEmpty(((DeepLinkItem.Route) item).getName())) {
            // A link whose path names no screen (only query values, e.g. an article_id that Main
            // opens itself) leaves the screens as they are.
            return;
        } else if (item != null) {
            openHome(router);
        }
    }

    /** The article of a news-feed link, fetched by its id (articles/GetItems) and opened on the router. */
    private void openArticle(RouterFragment router, String articleId) {
        app.api.ArticleRequests.fetchItems(serviceManager.getCurrentService(), java.util.Collections.singletonList(articleId), "bookmarks", null)
                .map(catalog.loaders.JsonMappers::toArticles)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(articles -> openArticles(router, articles), error -> timber.log.Timber.e(error));
    }

    public void handleDeeplinkPageOpen(RouterFragment router, RouterFragment dialogRouter, DeepLinkItem item) {
        openDeepLink(router, dialogRouter, item);
    }

    /** Opens the first of the given (linked) articles on the activity's main router, the pager holding just those, with the current service. */
    public void openArticles(Activity activity, List<?> articles) {
        openArticles(getRouterFragment(activity), articles);
    }

    private void openArticles(RouterFragment router, List<?> articles) {
        if (articles == null || articles.isEmpty() || !(articles.get(0) instanceof Article)) {
            return;
        }
        // fetched from the current service (Main's fetchArticleItems, openArticle above): their tools talk to it
        com.evsanor.pressreader.android.core.Service service = serviceManager.getCurrentService();
        for (Object article : articles) {
            ((Article) article).service = service;
        }
        app.feed.StaticArticlesFeed feed = new app.feed.StaticArticlesFeed((List<Article>) articles, java.util.Collections.emptyList());
        // the feed's service is the one of its article tools (comments, bookmark, the menu's share)
        feed.setService(service);
        openArticle(router, null, FlowViewType.TopNews, false, false, (Article) articles.get(0), null, feed);
    }

    /** Asks for sign-in: the registration screen on the activity's main router. */
    /** The sign-in (registration) screen on the router of the context's screen. */
    public void openLogin(Context context) {
        openRegistration(getRouterFragment(context), null, -1);
    }

    /** The sign-in screen on the activity's router; its result comes back with the request code. */
    public void openLoginForResult(Activity activity, Bundle bundle, int requestCode) {
        if (activity != null) {
            openRegistration(getRouterFragment(activity), bundle, requestCode);
        }
    }

    public void authorize(Activity activity, Bundle bundle, boolean forResult) {
        openRegistration(getRouterFragment(activity), bundle, forResult ? 4003 : -1);
    }

    public String tagFor(Fragment fragment) {
        return keyFor(fragment.getClass(), fragment.getArguments());
    }

    /** The hub screen; the intent's extras are its arguments. */
    public void showIntent(RouterFragment router, Intent intent) {
        if (router == null) {
            return;
        }
        Bundle args = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        Fragment hub = fragmentFactory.createHubFragment(args);
        RouterFragment.openFragmentDefault(router, hub, keyFor(hub.getClass(), intent), null, 4, null);
    }

    /** The main (home) screen on the router; args, when given, go to the home screen. */
    public void openMain(RouterFragment router, Bundle args) {
        if (router == null) {
            return;
        }
        if (args == null) {
            openHome(router);
        } else {
            showHomeFragment(router, args);
        }
    }

    /**
     * openMain with Kotlin-style defaults: bit 4 of mask leaves args at null. clearStack empties the
     * router first.
     */
    public static void openMain(ActivityTracker tracker, RouterFragment router, boolean clearStack, Bundle args, int mask, Object marker) {
        if ((mask & 4) != 0) {
            args = null;
        }
        if (clearStack && router != null) {
            router.clear();
        }
        tracker.openMain(router, args);
    }

    public void showHomeFragment(RouterFragment router, Bundle args) {
        Intent intent = new Intent();
        if (args != null) {
            intent.putExtras(args);
        }
        showIntent(router, intent);
    }

    public void openUrl(Activity activity, String url) {
        if (activity == null || url == null || url.isEmpty()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        }
    }

    /**
     * The sign-in screen on the given router: clearStack empties the router first; forResult asks
     * the screen to hand its result back (request 4003).
     */
    public void navigate(RouterFragment router, boolean forResult, boolean clearStack, Bundle args) {
        if (router == null) {
            return;
        }
        if (clearStack) {
            router.clear();
        }
        openRegistration(router, args != null ? args : new Bundle(), forResult ? 4003 : -1);
    }

    /**
     * The publications list of a filter on the given router: clearStack empties the router first;
     * showFilters keeps the filter line of the list; args go to the list page as they are.
     */
    public void showPublications(RouterFragment router, boolean clearStack, com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter,
            boolean showFilters, Bundle args) {
        if (router == null) {
            return;
        }
        if (clearStack) {
            router.clear();
        }
        Bundle pageArgs = args != null ? new Bundle(args) : new Bundle();
        if (filter instanceof android.os.Parcelable) {
            pageArgs.putParcelable("filter", (android.os.Parcelable) filter);
        }
        pageArgs.putBoolean("showFilters", showFilters);
        app.publications.hub.PublicationsListFragment page = new app.publications.hub.PublicationsListFragment();
        page.setArguments(pageArgs);
        RouterFragment.push(router, page, tagFor(page), null, 4, null);
    }

    /** showPublications with its defaults (the call form of callers that leave args out). */
    public static void showPublications(ActivityTracker tracker, RouterFragment router, boolean clearStack,
            com.evsanor.pressreader.android.core.catalog.NewspaperFilter filter, boolean showFilters, Bundle args, int mask, Object marker) {
        tracker.showPublications(router, clearStack, filter, showFilters, (mask & 16) != 0 ? null : args);
    }

    /** A device authorizer for a sign-in screen, which sets its callbacks before activate. */
    public app.auth.DeviceAuthorizer createAuthorizer(Activity activity) {
        return new app.auth.DeviceAuthorizer(activity);
    }

    /** Routers of screens that keep their own stack (the account hub's child router). */
    public final List<RouterFragment> routers = new java.util.ArrayList<>();

    public void addRouter(RouterFragment router) {
        if (router != null && !routers.contains(router)) {
            routers.add(router);
        }
    }

    public void removeRouter(RouterFragment router) {
        routers.remove(router);
    }

    /** The payment options of an order (arguments as OrderHelper fills them) on the router. */
    public void openPaymentOptions(RouterFragment router, Bundle args) {
        openPaymentScreen(router, args, -1);
    }

    public void showPaymentOptions(RouterFragment router, Bundle args) {
        openPaymentScreen(router, args, -1);
    }

    /**
     * The payment screen for content the account can't read, on the newest router; source names
     * the screen it was opened from. Without a router nothing opens.
     */
    public void openPaywall(String source) {
        if (routers.isEmpty()) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("source", source);
        openPaymentScreen(routers.get(routers.size() - 1), args, -1);
    }

    /** The payment screen on the router; a request code of -1 asks for no result. */
    public void openPaymentScreen(RouterFragment router, Bundle args, int requestCode) {
        if (router == null) {
            return;
        }
        Bundle arguments = args != null ? new Bundle(args) : new Bundle();
        if (requestCode != -1) {
            arguments.putInt("request_code", requestCode);
        }
        Fragment fragment = payment.ui.PaymentOptionsFragment.newInstance(arguments);
        RouterFragment.openFragmentDefault(router, fragment, keyFor(fragment.getClass(), arguments), null, 4, null);
    }

    /**
     * The subscription offer for a reader without access (article tools that need a subscription),
     * on the top router of the context's screen.
     */
    public void openPage(Context context) {
        openPaymentScreen(Companion.findTopRouter(context), null, -1);
    }

    public void showDialog(RouterFragment router, DialogFragment dialog) {
        if (router != null && router.isAdded()) {
            dialog.show(router.getChildFragmentManager(), dialog.getClass().getSimpleName());
        }
    }

    /** True when a screen of that class is on the router. */
    public boolean hasDestination(Class<?> clazz, RouterFragment router) {
        if (router == null) {
            return false;
        }
        for (Fragment fragment : router.getFragments()) {
            if (clazz.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }

    // ---- finding the activity and its routers behind a Context ----

    public static Activity getActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static Activity get(Context context) {
        return getActivity(context);
    }

    public static Activity findActivity(Context context) {
        return getActivity(context);
    }

    public static Activity fromContext(Context context) {
        return getActivity(context);
    }

    private static NavigationListener host(Context context) {
        Activity activity = getActivity(context);
        return activity instanceof NavigationListener ? (NavigationListener) activity : null;
    }

    /**
     * Opens the order screen of a title's issue (date as yyyyMMdd) on the router; online asks for
     * the online purchase. A request code other than -1 makes the screen hand its result back.
     */
    public void openPurchase(RouterFragment router, String cid, com.evsanor.pressreader.android.core.Service service,
            String date, boolean online, int requestCode) {
        if (router == null) {
            return;
        }
        Bundle args = new Bundle();
        args.putString("new_order_cid", cid);
        args.putString("new_order_date", date);
        args.putBoolean("new_order_online", online);
        if (service != null) {
            args.putString("new_order_service", service.name);
        }
        if (requestCode != -1) {
            args.putInt("request_code", requestCode);
        }
        // a build that uses the publication details as its order screen opens them instead
        Fragment order = appConfiguration.catalogSettings.usePublicationDetailsAsOrderView
                ? new app.publicationdetails.PublicationDetailsFragment() : new app.order.OrderFragment();
        order.setArguments(args);
        RouterFragment.push(router, order, tagFor(order), null, 4, null);
    }

    /** Opens the partner web content viewer (arguments WEB_URL and VIEW_MODE) on the router. */
    public void openWebViewer(RouterFragment router, Bundle args) {
        if (router == null) {
            return;
        }
        Fragment viewer = new com.evsanor.pressreader.android.oem.fragment.kym.KymWebViewerFragment();
        viewer.setArguments(args);
        RouterFragment.push(router, viewer, tagFor(viewer), null, 4, null);
    }

    /**
     * Opens the details of the book whose cid args carry under "book_id" (the book opens as a title
     * by its cid). Nothing opens without a router or a cid.
     */
    public void openBookDetails(RouterFragment router, Bundle args) {
        String cid = args != null ? args.getString("book_id") : null;
        if (router == null || cid == null) {
            return;
        }
        openCid(router, cid);
    }

    /**
     * Opens the publication picker on the router for a result under requestCode; "MODE_KEY" =
     * "MODE_EDIT_PUBLICATIONS" in args picks several titles. Gives the picker, so the caller can
     * name the screen that takes the result (it opens only with a router).
     */
    public app.ui.publications.PublicationsFragment openPublicationsPicker(RouterFragment router, Bundle args, int requestCode) {
        app.ui.publications.PublicationsFragment picker = new app.ui.publications.PublicationsFragment();
        Bundle pickerArgs = args != null ? new Bundle(args) : new Bundle();
        pickerArgs.putBoolean("edit_mode", "MODE_EDIT_PUBLICATIONS".equals(pickerArgs.getString("MODE_KEY")));
        pickerArgs.putInt("request_code", requestCode);
        picker.setArguments(pickerArgs);
        if (router != null) {
            RouterFragment.push(router, picker, tagFor(picker), null, 4, null);
        }
        return picker;
    }

    /** The intent that opens a library issue in the reader (as issueIntent). */
    public Intent createReaderIntent(Edition edition) {
        return issueIntent(edition);
    }

    /** Opens the sign-in (registration) screen on the router. */
    @Override
    public void openSignIn(RouterFragment router, Bundle args) {
        navigate(router, false, false, args);
    }

    @Override
    public void openSignInFlow(RouterFragment router, Bundle args, boolean forResult) {
        navigate(router, forResult, false, args);
    }

    public static RouterFragment getMainRouter(Context context) {
        NavigationListener host = host(context);
        return host != null ? host.getRouter() : null;
    }

    public static RouterFragment getDetailsRouter(Context context) {
        NavigationListener host = host(context);
        return host != null ? host.getDialogRouter() : null;
    }

    /** The router a search opened from the activity goes on: its main router. */
    public static RouterFragment routerForSearch(Activity activity) {
        return getMainRouter(activity);
    }

    /** The router an issue opened from the activity goes on: its main router. */
    public static RouterFragment routerForIssue(Activity activity) {
        return getMainRouter(activity);
    }

    /** The search results on the router; the intent's extras (initial_query, issue_cid, ...) are its arguments. */
    public void openSearch(RouterFragment router, Intent intent) {
        if (router == null) {
            return;
        }
        Bundle args = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        Fragment page = new app.publications.hub.SearchResultsFragment();
        page.setArguments(args);
        RouterFragment.openFragmentDefault(router, page, keyFor(page.getClass(), intent), null, 4, null);
    }

    /**
     * Opens the issue of cid and date (yyyyMMdd) in the page viewer from the router's activity,
     * which gets the viewer's result under requestCode. service, when given, is the one to read it
     * with.
     */
    public void openIssue(RouterFragment router, String cid, com.evsanor.pressreader.android.core.Service service,
            String date, int requestCode) {
        Activity activity = router != null ? router.getActivity() : null;
        if (activity == null || cid == null) {
            return;
        }
        Intent intent = new Intent(activity, com.evsanor.pressreader.android.NewspaperView.class)
                .putExtra("issue_id", date != null ? cid + date : cid);
        if (service != null) {
            intent.putExtra("service_name", service.name);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static RouterFragment getRouterFragment(Context context) {
        return getMainRouter(context);
    }

    public static RouterFragment routerOf(Context context) {
        return getMainRouter(context);
    }

    public static final class Companion {
        /** The router on top: the dialog router while it shows something, else the main one. */
        public RouterFragment findTopRouter(Context context) {
            RouterFragment dialogs = getDetailsRouter(context);
            return dialogs != null && dialogs.hasFragments() ? dialogs : getMainRouter(context);
        }

        public RouterFragment findRootRouter(Context context) {
            return getMainRouter(context);
        }
    }
}
