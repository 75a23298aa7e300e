/*
 * Bundles a target, an extra value and an integer kind into one object that implements several
 * callback interfaces for unrelated screens and services. accept, apply and onItemClick switch on
 * kind to pick a handler; every other interface method ignores kind and reads target and extra as
 * fixed types. Each handler casts target, extra and its incoming argument without checks, so
 * whoever builds an instance must pair the kind with matching object types, or a
 * ClassCastException follows when the callback fires. The handlers share no state with each other;
 * each writes only to the objects it was built with, such as view models, loaders and UI views.
 */
package app.dispatch3;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import access.BookAccess;

import menuactions.ActionCallback;

import analytics.BrazeLogger;
import analytics.FirebaseLogger;

import app.api.CollectionsApi;
import app.api.PageSetApi;
import app.auth2.AppFiles;
import app.auth2.ArticleInfo;
import app.auth2.Failure;
import app.auth2.LoadState;
import app.auth2.NetworkUtils;
import app.auth2.Publication;
import app.auth2.Outcome;
import app.auth2.Success;
import app.dispatch1.ErrorConsumer;
import app.dispatch2.ResultConsumer;
import app.dispatch4.ResponseMapper;
import app.hub.SearchViewModel2;

import app.articlemenu.ArticleMenuPopup;

import articles.Article;
import articles.ArticleRef;

import auth.SignInFragment;

import billing.BillingManager;

import bookservice.BookLicenseService;
import bookservice.BookPurchaseService;

import bundlelist.BundleListItem;

import app.bundles.BundlePurchaseViewModel;

import bus.EventBus;

import catalog.loaders.BundleRepository;

import collections.CollectionsViewModel;

import com.android.billingclient.api.Purchase;
import com.braze.BrazeUser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.CustomProfile;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileManager;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookAccessStatus;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.core.net.ServiceRequest;
import com.evsanor.pressreader.android.publications.model.Document;
import com.evsanor.pressreader.android.publications.model.FeaturedContentRecommendedResponse;
import com.evsanor.pressreader.android.publications.model.PubHubConfiguration;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.publications.model.Region;
import com.evsanor.pressreader.android.publications.model.RegionsInfo;
import com.evsanor.pressreader.android.publications.model.Type;
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar;
import com.evsanor.pressreader.android.view.CreatePageSetContextView;
import com.evsanor.pressreader.android.view.PagesView;
import com.evsanor.pressreader.android.view.model.UserInfo;
import com.pacificmagazines.newidea.R;

import endpoints.ApiEndpoints;

import details.IssueSelectionViewModel;

import app.component2.AppContainer;

import downloads.DownloadedIssue;

import app.dq.response.DqError;
import app.dq.response.DqResponse;
import app.dq.response.DqSuccess;

import errors.ErrorMapper;

import events.PurchaseProcessedEvent;

import featured.FeaturedContentLoader;
import app.catalog2.PublicationListLoader;
import featured.PublicationsSearchLoader;

import flags.FlagUrlBuilder;

import home.HomeEvent;
import account.details.HomeViewModel;

import items.ArticleItem;
import items.FeedItem;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.logging.FileHandler;
import java.util.logging.SimpleFormatter;

import location.LocationState;

import diagnostics.FileLogger;

import app.dispatch3.k_2;

import mappers.ProductMappers;

import menu.MenuAdapter;
import menu.MenuItem2;

import app.filters.DisplayMode;

import model.Country;
import newspapers.CountryRegion;
import model.Newspaper;
import app.reader.newspaper.NewspaperFilters;
import newspapers.ValueMapper;

import pages.ArticlesLoader;
import pages.PageLoadTask;
import pages.PageLoader;

import app.parsing.ArticleParser;

import payment.PaymentCompletionCallback;
import payment.PaymentState;
import payment.PaymentViewModel;

import popup.PopupDialog;

import premiuminfo.PremiumInfo;

import profiles.UserProfile;

import javax.inject.Provider;

import repository.BookRepository;
import repository.InterestRepository;

import c9.DqResult;

import subscriptions.PurchaseCompletionCallback;
import subscriptions.SubscriptionData;
import subscriptions.SubscriptionLoader;
import subscriptions.SubscriptionViewModel;

import util.Density;

import mvi.BaseViewModel;

import xml.XmlNode;

/**
 * Callback shared by several screens; {@link #kind} selects the handler that runs.
 */
public final class DispatchCallback implements h7.a_2, fo.b_2, o3.j_2, fo.h_2, MenuItem2.Listener, PagesView.SelectionListener, fo.i_2, fo.e_2 {
    /**
     * Selector for the switch-based methods. accept handles 0 to 13 explicitly and sends any other
     * value to its default branch (downloaded-issue matching). apply handles 0 to 6 and sends
     * others to its related-articles branch. onItemClick handles only 4 and sends every other
     * value to the article-menu branch.
     */
    public final int kind;
    /**
     * Usually the object a handler reads or updates, such as a view model, loader or view; its
     * type depends on kind and on which interface method runs.
     */
    public final Object target;
    /**
     * Second captured value, such as a service, filter, purchase or completion function, cast per
     * handler just like target.
     */
    public final Object extra;

    /**
     * Stores the target first and the extra value second; the four-argument constructor below
     * takes them in the other order.
     */
    public DispatchCallback(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    /**
     * Ignores kind: target must be a CreatePageSetContextView and extra a list of menu items. The
     * label is chosen by size, e.g. an empty set shows select_page, one page shows page_selected,
     * and three pages format pages_selected with the text "3".
     */
    @Override
    public void onSelectionChanged(Set selection) {
        CreatePageSetContextView this$0 = (CreatePageSetContextView) this.target;
        List this_with = (List) this.extra;
        this$0.updateSelection(selection);
        if (selection.isEmpty()) {
            this$0.selectionLabel.setText(R.string.select_page);
        } else if (selection.size() == 1) {
            this$0.selectionLabel.setText(R.string.page_selected);
        } else {
            this$0.selectionLabel.setText(AppContainer.getInstance().context
                    .getString(R.string.pages_selected, String.valueOf(selection.size())));
        }
        // Each menu item is enabled only when something is selected and, for items that require
        // the network, a connection is up; an empty selection therefore disables every item
        // whatever the network state.
        MenuAdapter menuAdapter = this$0.menuAdapter;
        boolean hasSelection = !selection.isEmpty();
        for (MenuItem2 menuItem2 : menuAdapter.items) {
            menuItem2.enabled = hasSelection && (!menuItem2.requiresNetwork || NetworkUtils.isConnected());
        }
        // Called after the enabled flags change so the adapter redraws its rows with the new
        // state.
        menuAdapter.notifyDataSetChanged();
        // Every item in extra that has an action gets the selection set object itself as its
        // collection ids, so a later action works on the pages selected at that moment; items with
        // a null action are skipped.
        for (MenuItem2 menuItem22 : (List<MenuItem2>) this_with) {
            ActionCallback actionCallback = menuItem22.action;
            if (actionCallback != null) {
                actionCallback.collectionIds = selection;
            }
        }
    }

    /**
     * Ignores both kind and the billing result code; the consumer in extra is called exactly once,
     * with the list when it is non-null and with dp.s_2.b otherwise.
     */
    @Override
    public void b(com.android.billingclient.api.BillingResult result, List list) {
        BillingManager this$0 = (BillingManager) this.target;
        co.w_2 it2 = (co.w_2) this.extra;
        // unit acts only as a marker: it stays null when no list arrived, which routes control to
        // the fallback call below.
        kotlin.Unit unit;
        if (list != null) {
            ((po.b_2.a_2) it2).a(list);
            unit = kotlin.Unit.INSTANCE;
        } else {
            unit = null;
        }
        if (unit == null) {
            java.util.List empty = dp.s_2.b;
            ((po.b_2.a_2) it2).a(empty);
        }
    }

    /**
     * Consumer entry point; the incoming value t is cast to whatever the branch for this kind
     * expects.
     */
    @Override
    public void accept(Object t) {
        switch (this.kind) {
            case 0: {
                // Posts the purchase load state only while the view model still uses the captured
                // service, so a result that arrives after the service has changed is dropped.
                BundlePurchaseViewModel this$0 = (BundlePurchaseViewModel) this.target;
                Service $service = (Service) this.extra;
                LoadState it2 = (LoadState) t;
                if (Objects.equals(this$0.service, $service)) {
                    this$0.purchaseState.l(it2);
                }
                return;
            }
            case 1: {
                // Error path: the throwable is logged, yet the ProviderLoaded event is still sent
                // with the captured provider, so the home screen continues even when the load
                // failed.
                BaseViewModel this$02 = (HomeViewModel) this.target;
                Provider $provider = (Provider) this.extra;
                Throwable it3 = (Throwable) t;
                ju.a_2.a.d(it3);
                this$02.sendEvent(new HomeEvent.ProviderLoaded($provider));
                return;
            }
            case 2: {
                // The emitted ArticleInfo is not read; its arrival only triggers logging of the
                // prepared builder with the flag set to true.
                FirebaseLogger this$03 = (FirebaseLogger) this.target;
                x5.d_2 builder = (x5.d_2) this.extra;
                ArticleInfo it4 = (ArticleInfo) t;
                this$03.logEvent(builder, true);
                return;
            }
            case 3: {
                // Stores each incoming profile in the ProfileStore under the string key held in
                // extra; a later profile for the same key goes through the same put call.
                CustomProfile it5 = (CustomProfile) t;
                ((ProfileManager.ProfileStore) this.target).put((String) this.extra, it5);
                return;
            }
            case 4: {
                // Error path: the items subject is replaced only if its current value is still the
                // resource captured when the load began, so an error from an older load cannot
                // overwrite a newer one. The error is mapped together with lastItems.
                BundleRepository this$04 = (BundleRepository) this.target;
                LoadState currentResource = (LoadState) this.extra;
                Throwable it6 = (Throwable) t;
                if (Objects.equals(this$04.items.v(), currentResource)) {
                    zo.a_2<LoadState<List<BundleListItem>>> behaviorSubject = this$04.items;
                    behaviorSubject.c(ErrorMapper.mapError(it6, this$04.lastItems));
                }
                return;
            }
            case 5: {
                // Runs when the subscription starts; the disposable argument is not used.
                Context context = (Context) this.target;
                FileLogger this$05 = (FileLogger) this.extra;
                eo.b_2 disposable = (eo.b_2) t;
                try {
                    File filesDirectory = AppFiles.getFilesDirectory(context);
                    File file = new File(filesDirectory, "logs");
                    // The mkdir result is ignored, so an existing logs directory is accepted; if
                    // creation fails, the FileHandler constructor below throws and the catch logs
                    // it.
                    file.mkdir();
                    String absolutePath = new File(file, "log%g").getAbsolutePath();
                    // FileHandler replaces %g with a generation number, so the logs rotate through
                    // log0, log1 and log2, each capped at 5242880 bytes (5 MiB), and the final
                    // true appends to existing files instead of truncating them.
                    this$05.fileHandler = new FileHandler(absolutePath, 5242880, 3, true);
                    this$05.fileHandler.setFormatter(new SimpleFormatter());
                } catch (Throwable th2) {
                    // Any failure is only logged, and fileHandler then keeps whatever value it had
                    // before.
                    ju.a_2.a.d(th2);
                }
                return;
            }
            case 6: {
                // The Boolean value is not read; any emission ends the billing connection and then
                // disposes the subscription stored in the ObjectRef. The ref allows that
                // subscription to be assigned after this callback was created, and a still-null
                // ref is skipped.
                BillingManager this$06 = (BillingManager) this.target;
                kotlin.jvm.internal.Ref.ObjectRef disposable = (kotlin.jvm.internal.Ref.ObjectRef) this.extra;
                Boolean it7 = (Boolean) t;
                ju.a_2.a_3 logger2 = ju.a_2.a;
                logger2.o("Payment");
                logger2.a("time to stop");
                this$06.billingClient.endConnection();
                eo.b_2 current = (eo.b_2) disposable.element;
                if (current != null) {
                    current.dispose();
                }
                return;
            }
            case 7: {
                // Ignores the profile apart from its id. A LoadState.LoadStateError built from the
                // profile id and false is posted first, before any request starts.
                CollectionsViewModel this$07 = (CollectionsViewModel) this.target;
                Service $service2 = (Service) this.extra;
                UserProfile it8 = (UserProfile) t;
                androidx.lifecycle.v_2 mutableLiveData = this$07.collectionsState;
                String str = it8.profileId;
                mutableLiveData.k(new LoadState.LoadStateError<>(str, false));
                // Collections are requested only when the app config does not disable them; in
                // that case the state posted above is the last update.
                if (!AppContainer.getInstance().getConfig().collections.disabled) {
                    String str2 = it8.profileId;
                    eo.a_2 compositeDisposable = this$07.disposables;
                    co.v_2 collections = CollectionsApi.getCollectionsForProfile($service2, str2);
                    ValueMapper mapper = ValueMapper.INSTANCE;
                    co.v_2 observeOn = new po.r<>(collections, mapper).F(yo.a_2.c).u(do_.a_2.a());
                    ResultConsumer onSuccess = new ResultConsumer(this$07, str2, 6);
                    ErrorConsumer onError = new ErrorConsumer(this$07, 18);
                    jo.g_2 observer = new jo.g_2<>(onSuccess, onError);
                    // The observer is added to the view model's disposables right after
                    // subscribing, so clearing those disposables cancels a request that is still
                    // running.
                    observeOn.d(observer);
                    compositeDisposable.c(observer);
                }
                return;
            }
            case 8: {
                // The Boolean value is not read; the button is looked up again inside the captured
                // view on each emission and cast to TextView before it is bound.
                SignInFragment this$08 = (SignInFragment) this.target;
                View view = (View) this.extra;
                Boolean it9 = (Boolean) t;
                View findViewById = view.findViewById(R.id.sign_in_button);
                this$08.bindSignInButton((TextView) findViewById);
                return;
            }
            case 9: {
                // Turns the purchase response into an Outcome and posts it in every path. A
                // DqError gives Failure with its exception. A response that is neither DqError nor
                // DqSuccess leaves processed null and ends in Failure.
                SubscriptionViewModel this$09 = (SubscriptionViewModel) this.target;
                Purchase $purchase = (Purchase) this.extra;
                DqResponse it10 = (DqResponse) t;
                androidx.lifecycle.v_2<Outcome> v_2Var = this$09.purchaseResult;
                DqResult outcome = it10.response;
                Outcome result;
                if (outcome instanceof DqError) {
                    DqError failure = (DqError) outcome;
                    Object error = failure != null ? failure.exception : null;
                    result = new Failure<>(error);
                } else {
                    DqSuccess success = outcome instanceof DqSuccess ? (DqSuccess) outcome : null;
                    String processed = null;
                    XmlNode body = success != null ? XmlNode.of(success.xml) : null;
                    XmlNode receipts = body != null ? body.child("receipts") : null;
                    // Receipts are matched by comparing each node's product-id with the value
                    // dp.q_2.q1 derives from the purchase's product list; the first match wins.
                    // For example, with receipts for products A and B and a purchase that yields
                    // B, the second node is used.
                    ArrayList<XmlNode> children = receipts != null ? receipts.children : null;
                    if (children != null) {
                        XmlNode receipt = null;
                        for (XmlNode node : children) {
                            if (Objects.equals(node.getValue("product-id"), dp.q_2.q1($purchase.getProducts()))) {
                                receipt = node;
                                break;
                            }
                        }
                        if (receipt != null) {
                            processed = receipt.getValue("is-processed");
                        }
                    }
                    // Only the exact string "True" counts as processed; "true", a missing
                    // attribute or no matching receipt all produce Failure with a bare Throwable.
                    if (Objects.equals(processed, "True")) {
                        EventBus.INSTANCE.post(new PurchaseProcessedEvent());
                        DqResult outcome2 = it10.response;
                        DqSuccess success2 = outcome2 instanceof DqSuccess ? (DqSuccess) outcome2 : null;
                        Object data = success2 != null ? success2.xml : null;
                        Success success3 = new Success<>(data);
                        // On success the processed event is posted and the raw xml is wrapped in
                        // Success before the purchase is completed through purchaseManager with a
                        // callback bound to this view model and purchase.
                        this$09.purchaseManager.complete($purchase, new PurchaseCompletionCallback(this$09, $purchase));
                        result = success3;
                    } else {
                        Throwable th3 = new Throwable();
                        result = new Failure<>(th3);
                    }
                }
                v_2Var.k(result);
                return;
            }
            case 10: {
                // Performs the same receipt check as kind 9 but reports the result differently. A
                // Success calls onPurchaseSucceeded after the purchase has been handed to
                // purchaseManager.complete. Any Failure is merged into the current PaymentState
                // through withResult and set on mutableState.
                PaymentViewModel this$010 = (PaymentViewModel) this.target;
                Purchase $purchase2 = (Purchase) this.extra;
                DqResponse dqResponse = (DqResponse) t;
                DqResult outcome = dqResponse.response;
                Outcome result;
                if (outcome instanceof DqError) {
                    DqError failure = (DqError) outcome;
                    Object error = failure != null ? failure.exception : null;
                    result = new Failure<>(error);
                } else {
                    DqSuccess success = outcome instanceof DqSuccess ? (DqSuccess) outcome : null;
                    String processed = null;
                    XmlNode body = success != null ? XmlNode.of(success.xml) : null;
                    XmlNode receipts = body != null ? body.child("receipts") : null;
                    ArrayList<XmlNode> children = receipts != null ? receipts.children : null;
                    if (children != null) {
                        XmlNode receipt = null;
                        for (XmlNode node : children) {
                            if (Objects.equals(node.getValue("product-id"), dp.q_2.q1($purchase2.getProducts()))) {
                                receipt = node;
                                break;
                            }
                        }
                        if (receipt != null) {
                            processed = receipt.getValue("is-processed");
                        }
                    }
                    if (Objects.equals(processed, "True")) {
                        EventBus.INSTANCE.post(new PurchaseProcessedEvent());
                        DqResult outcome2 = dqResponse.response;
                        DqSuccess success2 = outcome2 instanceof DqSuccess ? (DqSuccess) outcome2 : null;
                        Object data = success2 != null ? success2.xml : null;
                        result = new Success<>(data);
                        this$010.purchaseManager.complete($purchase2, new PaymentCompletionCallback(this$010));
                    } else {
                        Throwable th4 = new Throwable();
                        result = new Failure<>(th4);
                    }
                }
                if (result instanceof Success) {
                    this$010.onPurchaseSucceeded();
                } else {
                    PaymentState state = PaymentState.withResult((PaymentState) this$010.state.getValue(), result);
                    this$010.mutableState.setValue(state);
                }
                return;
            }
            case 11: {
                // Error path: the throwable is not read. publications is replaced by a copy built
                // with LoadState.copyState and the arguments shown, and the completion receives
                // that new value so callers learn that the load has finished.
                PublicationListLoader this$011 = (PublicationListLoader) this.target;
                kotlin.jvm.functions.Function1 $completion = (kotlin.jvm.functions.Function1) this.extra;
                Throwable th5 = (Throwable) t;
                this$011.publications = LoadState.copyState(this$011.publications, "", true, null, false, 12, null);
                $completion.invoke(this$011.publications);
                return;
            }
            case 12: {
                // content is replaced by a copy that holds the response items before the
                // completion runs; the completion takes no argument, so callers must read content
                // themselves.
                FeaturedContentLoader this$012 = (FeaturedContentLoader) this.target;
                kotlin.jvm.functions.Function0 $loadCompletion = (kotlin.jvm.functions.Function0) this.extra;
                FeaturedContentRecommendedResponse it11 = (FeaturedContentRecommendedResponse) t;
                this$012.content = LoadState.copyWithData(this$012.content, it11.getItems(), false, 2, null);
                $loadCompletion.invoke();
                return;
            }
            case 13: {
                // A new state is built only when the current value is non-null; otherwise null is
                // posted again. hasMore compares the result size with the repository page size:
                // with pageSize 20, twenty items give true and twelve give false.
                SearchViewModel2 this$0 = (SearchViewModel2) this.target;
                InterestRepository $interestRepository = (InterestRepository) this.extra;
                List interests = (List) t;
                androidx.lifecycle.v_2 interestsState = this$0.interests;
                Object value = null;
                if ((LoadState) interestsState.d() != null) {
                    boolean hasMore = interests.size() >= $interestRepository.pageSize;
                    value = new LoadState.LoadStateError<>(interests, hasMore);
                }
                interestsState.k(value);
                return;
            }
            default: {
                // Marks the issue as selected when the incoming set holds a downloaded issue with
                // the same cid and issue date as the captured publication; an empty set or no
                // match gives false. The recomputed state is then pushed to stateSubject.
                IssueSelectionViewModel this$013 = (IssueSelectionViewModel) this.target;
                Publication $newspaper = (Publication) this.extra;
                Iterable it12 = (Set) t;
                Object match = null;
                for (Object item : it12) {
                    DownloadedIssue issue = (DownloadedIssue) item;
                    if (Objects.equals(issue.getCid(), $newspaper.getCid())
                            && Objects.equals(issue.getIssue().getIssueDate(), $newspaper.getIssueDate())) {
                        match = item;
                        break;
                    }
                }
                this$013.selected = (DownloadedIssue) match != null;
                this$013.stateSubject.c(this$013.createState());
                return;
            }
        }
    }

    /**
     * Function entry point; o1 is the upstream value, and each branch returns either a transformed
     * value or a new source for the chain.
     */
    @Override
    public Object apply(Object o1) {
        switch (this.kind) {
            case 0: {
                // Keeps only the bundles whose id appears in the captured id list, in their
                // incoming order, then fills each kept bundle's newspapers in place. Since addAll
                // appends, running this twice on the same Bundle objects adds the titles twice.
                List $bundleIds = (List) this.target;
                Service $service = (Service) this.extra;
                Iterable bundles = (List) o1;
                ArrayList list = new ArrayList<>();
                for (Object item : bundles) {
                    if ($bundleIds.contains(((Bundle) item).id)) {
                        list.add(item);
                    }
                }
                for (Bundle bundle : (ArrayList<Bundle>) list) {
                    if (bundle.isCatalogBundle()) {
                        Bundle.CatalogType catalogType = bundle.catalogType;
                        int mapped;
                        // Catalog bundles are routed through the generated switch mapping: mapped
                        // value 1 builds a magazine filter, 2 builds a newspaper filter, both
                        // sorted by Rate; a null catalog type gives -1, so no filter is built and
                        // nothing is added.
                        if (catalogType == null) {
                            mapped = -1;
                        } else {
                            mapped = BundleRepository.WhenMappings.$EnumSwitchMapping$0[catalogType.ordinal()];
                        }
                        NewspaperFilter filter;
                        if (mapped != 1) {
                            if (mapped != 2) {
                                filter = null;
                            } else {
                                filter = NewspaperFilters.createNewspaperFilter(NewspaperFilter.Sort.Rate);
                            }
                        } else {
                            filter = NewspaperFilters.createMagazineFilter(NewspaperFilter.Sort.Rate);
                        }
                        if (filter != null) {
                            filter.setService($service);
                            List<Newspaper> newspapers = AppContainer.getInstance().getNewspaperProvider().filter(filter, null);
                            List arranged = NewspaperFilters.arrange(newspapers, null, 3);
                            // The provider's matches are passed through NewspaperFilters.arrange
                            // with null and 3, and the result goes through dp.q_2.K1 with 15
                            // before it is appended.
                            bundle.newspapers.addAll(dp.q_2.K1(arranged, 15));
                        }
                        // Catalog bundles skip the cid branch below even when no filter was built.
                        continue;
                    }
                    // Non-catalog bundles are filled only when they list cids; the default filter
                    // is narrowed to exactly those cids and sorted by Rate.
                    if (!((ArrayList) bundle.getCids()).isEmpty()) {
                        NewspaperFilter filter = NewspaperFilters.createDefault();
                        filter.setSort(NewspaperFilter.Sort.Rate);
                        filter.setService($service);
                        filter.cidList = bundle.getCids();
                        List<Newspaper> newspapers = AppContainer.getInstance().getNewspaperProvider().filter(filter, null);
                        List arranged = NewspaperFilters.arrange(newspapers, null, 3);
                        bundle.newspapers.addAll(dp.q_2.K1(arranged, 15));
                    }
                }
                return list;
            }
            case 1: {
                // Builds the flag image URL by appending to the incoming base URL; no separator is
                // inserted, so the base must already end with a slash.
                FlagUrlBuilder this$0 = (FlagUrlBuilder) this.target;
                Country $country = (Country) this.extra;
                String baseUrl = (String) o1;
                StringBuilder builder = new StringBuilder().append(baseUrl);
                float density = Density.density;
                // Icon size comes from screen density: 3.0 or more gives 96, 2.0 or more gives 64,
                // more than 1.0 or any tablet gives 48, and anything else gives 32. Density 1.5
                // therefore yields 48, and density 1.0 yields 32 on a phone but 48 on a tablet.
                int size = density >= 3.0F ? 96 : density >= 2.0F ? 64 : !(density > 1.0F) && !Density.isTablet() ? 32 : 48;
                String isoCode = $country.code;
                // For example, a base URL ending in a slash, density 2.0 and country code CA
                // produce a path ending in flags/countries/64/CA.png.
                return builder.append("flags/countries/" + size + "/" + isoCode + ".png").toString();
            }
            case 2: {
                // In this branch target holds the JSON body and extra the service; the incoming
                // string is passed as the first argument of postCollections.
                Service service = (Service) this.extra;
                JsonObject json = (JsonObject) this.target;
                return PageSetApi.postCollections((String) o1, service, json);
            }
            case 3: {
                // Access is granted only when hasAccess equals Boolean.TRUE, so a null value
                // counts as no access.
                BookRepository this$0 = (BookRepository) this.target;
                Book book = (Book) this.extra;
                BookAccessStatus status = (BookAccessStatus) o1;
                co.v_2 single;
                if (Objects.equals(status.hasAccess(), Boolean.TRUE)) {
                    single = co.v_2.s(new BookAccess.Granted(status));
                } else {
                    BookPurchaseService purchaseService = this$0.bookService;
                    String prn = book.getPrn();
                    // requireNonNull makes a missing purchase service fail here with a
                    // NullPointerException instead of later in the chain.
                    Objects.requireNonNull(purchaseService);
                    co.v_2 products;
                    // A null or empty prn skips the network and starts from dp.s_2.b; otherwise a
                    // GET to v1/purchase/products with a prn parameter goes to the books catalog
                    // URL, or to an empty base when that URL is null.
                    if (prn == null || prn.length() == 0) {
                        products = co.v_2.s(dp.s_2.b);
                    } else {
                        String url = ApiEndpoints.booksCatalog.getUrl();
                        ServiceRequest request = new ServiceRequest(url != null ? url : "",
                                purchaseService.userService.getAuthToken(), "v1/purchase/products");
                        request.addParameter("prn", prn);
                        co.v_2 response = request.get();
                        ResponseMapper mapper = new ResponseMapper(purchaseService, 4);
                        products = new po.r<>(response, mapper);
                    }
                    // Both paths, the request and the no-prn case, are mapped through
                    // TO_BOOK_ACCESS, so the caller always receives a book access value.
                    ProductMappers toAccess = ProductMappers.TO_BOOK_ACCESS;
                    single = new po.m_2<>(products, toAccess);
                }
                return single;
            }
            case 4: {
                // An empty service URL produces an error carrying the message shown, without
                // making a request; otherwise a license request is posted for the captured content
                // id.
                BookLicenseService this$0 = (BookLicenseService) this.target;
                String $bookContentId = (String) this.extra;
                String url = (String) o1;
                co.v_2<JsonElement> single;
                if (url.length() == 0) {
                    single = co.v_2.n(new Exception("Book service url is empty"));
                } else {
                    ServiceRequest request = new ServiceRequest(url,
                            this$0.userService.getAuthToken(), "v1/content/" + $bookContentId + "/license");
                    JsonObject object = new JsonObject();
                    // String.valueOf turns the device key into text, so a null key is sent as the
                    // string "null". The body is set before post is called.
                    object.addProperty("deviceKey", String.valueOf(this$0.deviceManager.getDeviceKey()));
                    request.body = object.toString();
                    single = request.post();
                }
                return single;
            }
            case 5: {
                // ArticleSearchViewModel2.search hands in itself: its results come without choices
                PublicationsSearchLoader this$0 = this.target instanceof PublicationsSearchLoader ? (PublicationsSearchLoader) this.target
                        : new PublicationsSearchLoader(false, false, false, false, null, null);
                NewspaperFilter $filter = (NewspaperFilter) this.extra;
                List newspapers = (List) o1;
                // Each filter list is fetched only when the loader's matching flag is set, and
                // dp.s_2.b is used otherwise.
                List categories = this$0.includeCategories ? this$0.getProvider().getCategories($filter) : dp.s_2.b;
                List regions = this$0.includeRegions ? this$0.getProvider().getRegions($filter, false, false) : dp.s_2.b;
                List languages = this$0.includeLanguages ? this$0.getProvider().getLanguages($filter) : dp.s_2.b;
                RegionsInfo info;
                // Region info is built only when grouping by region is on and the filter names a
                // country.
                if (this$0.groupByRegion && $filter.country != null) {
                    List<CountryRegion> countryRegions = AppContainer.getInstance().getNewspaperProvider().getRegions($filter, true, false);
                    ArrayList<CountryRegion> regionList = (ArrayList) countryRegions;
                    NewspaperFilter filter;
                    // When the country has exactly one region and the filter has no region yet, a
                    // cloned filter is pinned to that region and its sub-regions are fetched
                    // instead; the caller's filter stays unchanged.
                    if (regionList.size() == 1 && $filter.region == null) {
                        filter = $filter.clone();
                        filter.region = regionList.get(0);
                        countryRegions = AppContainer.getInstance().getNewspaperProvider().getRegions(filter, true, false);
                    } else {
                        filter = $filter;
                    }
                    // Fewer than two regions produce no region info. The title is the filter's
                    // region name, then the country name, then an empty string.
                    if (countryRegions.size() > 1) {
                        String title = "";
                        CountryRegion region = filter.region;
                        String name;
                        if (region == null || (name = region.name) == null) {
                            Country country = filter.country;
                            if (country != null) {
                                name = country.name;
                            } else {
                                name = null;
                            }
                            if (name != null) {
                                title = name;
                            }
                        } else {
                            title = name;
                        }
                        ArrayList<Region> items = new ArrayList<>();
                        // Each region entry gets its own cloned filter, titled with the region
                        // name, subtitled with the parent filter's title and keyed as "region."
                        // followed by the region key, e.g. two regions yield two entries with two
                        // distinct keys.
                        for (CountryRegion countryRegion : countryRegions) {
                            NewspaperFilter regionFilter = filter.clone();
                            regionFilter.region = countryRegion;
                            regionFilter.setTitle(countryRegion.name);
                            regionFilter.subtitle = filter.title;
                            regionFilter.setKey("region." + countryRegion.key);
                            items.add(new Region(countryRegion.name, countryRegion.code, regionFilter));
                        }
                        info = new RegionsInfo(title, items);
                    } else {
                        info = null;
                    }
                } else {
                    info = null;
                }
                // Local regions are fetched only when the catalog config enables them.
                List localRegions = AppContainer.getInstance().getConfig().catalog.showLocalRegions
                        ? this$0.getProvider().getRegions($filter, false, true) : dp.s_2.b;
                ArrayList results = new ArrayList<>();
                List<Newspaper> sorted = NewspaperFilters.sort(newspapers, $filter.sortOrder, $filter.sortDescending);
                // Because && binds tighter than ||, locals are promoted for magazine filters when
                // TopMagazines promotion is on, or for newspaper filters when TopNewspapers
                // promotion is on. With no location state, null is passed as the country code.
                if ($filter.type == Newspaper.Type.Magazine
                        && PubHubConfiguration.Companion.isPromoteLocals(Type.TopMagazines) || $filter.type
                        == Newspaper.Type.Newspaper
                        && PubHubConfiguration.Companion.isPromoteLocals(Type.TopNewspapers)) {
                    LocationState value = (LocationState) this$0.locationState.getValue();
                    sorted = NewspaperFilters.promoteLocal(sorted, value != null ? value.location.countryCode : null);
                }
                results.addAll(sorted);
                // In hot-spot mode, featured documents are appended after the sorted newspapers. A
                // null query or a null static document list adds nothing, and matches go through
                // dp.q_2.M1 before conversion with Newspaper.fromDocument.
                if ($filter.mode == NewspaperFilter.Mode.FeaturedByHotSpot) {
                    // Requires the loader's featuredContent to be set even though the documents
                    // are read from the static field on FeaturedContentLoader.
                    Objects.requireNonNull(this$0.featuredContent);
                    String query = $filter.query;
                    Iterable documents;
                    if (query == null) {
                        documents = dp.s_2.b;
                    } else {
                        Iterable allDocuments = FeaturedContentLoader.documents;
                        if (allDocuments != null) {
                            ArrayList matches = new ArrayList<>();
                            for (Object item : allDocuments) {
                                if (ds.t_2.n1(((Document) item).getTitle(), query, true)) {
                                    matches.add(item);
                                }
                            }
                            documents = matches;
                        } else {
                            documents = null;
                        }
                    }
                    if (documents != null) {
                        for (Iterator iterator = dp.q_2.M1(documents).iterator(); iterator.hasNext();) {
                            Document document = (Document) iterator.next();
                            results.add(Newspaper.fromDocument(document));
                        }
                    }
                }
                // The combined list is wrapped in LoadState.LoadStateError with false and returned
                // with the filter lists and region info gathered above.
                return new PublicationsSearchResult($filter, new LoadState.LoadStateError(results, false), categories, regions,
                        languages, info, localRegions);
            }
            case 6: {
                // Offline, the incoming list is passed through unchanged; online, a PageLoadTask
                // built from the loader, the captured pages and that list becomes the new source.
                PageLoader loader = (PageLoader) this.extra;
                List pages = (List) this.target;
                List list = (List) o1;
                Objects.requireNonNull(loader);
                co.p_2 observable;
                if (!NetworkUtils.isConnected()) {
                    observable = co.p_2.l(list);
                } else {
                    PageLoadTask task = new PageLoadTask(loader, pages, list);
                    observable = new oo.p_2<>(task).s(do_.a_2.a());
                }
                return observable;
            }
            default: {
                // Links related articles into the captured feed items and returns that same list,
                // changed in place.
                ArticlesLoader loader = (ArticlesLoader) this.extra;
                List feedItems = (List) this.target;
                JsonElement element = (JsonElement) o1;
                Objects.requireNonNull(loader);
                JsonElement articles = element.getAsJsonObject().get("Articles");
                if (articles.isJsonArray()) {
                    JsonArray asJsonArray = articles.getAsJsonArray();
                    // The whole array is handed to the loader with the arguments 1 and 1 before it
                    // is indexed.
                    loader.process(asJsonArray, 1, 1);
                    if (asJsonArray.size() > 0) {
                        // Parsed articles are indexed by Id. An entry that fails to parse is
                        // logged and skipped, and a repeated Id replaces the earlier entry.
                        HashMap map = new HashMap<>(asJsonArray.size());
                        for (JsonElement item : asJsonArray) {
                            try {
                                map.put(item.getAsJsonObject().get("Id").getAsString(),
                                        ArticleParser.parse(item.getAsJsonObject()));
                            } catch (Exception e1) {
                                ju.a_2.a(e1);
                            }
                        }
                        // Only ArticleItems whose related list is non-null are filled, from their
                        // references in order; references with no parsed match are skipped. One
                        // parsed Article object serves every reference to its id, so it carries
                        // the relation type set by the last matching reference.
                        for (FeedItem feedItem : (List<FeedItem>) feedItems) {
                            if (feedItem instanceof ArticleItem) {
                                ArticleItem articleItem = (ArticleItem) feedItem;
                                Article article = articleItem.article;
                                if (article.relatedArticles != null) {
                                    for (ArticleRef ref : (ArrayList<ArticleRef>) article.relatedRefs) {
                                        if (map.containsKey(ref.id)) {
                                            Article related = (Article) map.get(ref.id);
                                            if (related != null) {
                                                related.setRelationType(ref.type);
                                                articleItem.article.relatedArticles.add(related);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return feedItems;
            }
        }
    }

    // Same as the first constructor, but takes the extra value first and the target second.
    public DispatchCallback(Object obj, Object obj2, int i, a.b_2 marker) {
        // The marker argument is not read; it only gives this overload a distinct signature.
        this.kind = i;
        this.extra = obj;
        this.target = obj2;
    }

    /**
     * Ignores kind and combines six results into SubscriptionData. Storing the thumbnail URL on
     * the loader and the SKU details on the captured response are side effects of this call. The
     * selected product comes from dp.q_2.p1 applied to the map's values.
     */
    @Override
    public Object c(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        SubscriptionLoader this$0 = (SubscriptionLoader) this.target;
        GetIssuesResponse $getIssuesResponse = (GetIssuesResponse) this.extra;
        List list = (List) obj;
        SparseArray sparseArray = (SparseArray) obj2;
        Map loadedSkuDetails = (Map) obj3;
        PremiumInfo it2 = (PremiumInfo) obj4;
        String thumbnailUrl = (String) obj5;
        Map selectedProductVal = (Map) obj6;
        this$0.thumbnailUrl = thumbnailUrl;
        $getIssuesResponse.setSkuDetails(loadedSkuDetails);
        return new SubscriptionData(list, sparseArray, $getIssuesResponse, it2, (o3.h_2) dp.q_2.p1(selectedProductVal.values()));
    }

    /**
     * Ignores kind. Only on Android O or later is the task result read; when that integer equals
     * 402, a continuation from k_2.a with the captured context and intent is returned, and in
     * every other case the incoming task is returned unchanged.
     */
    @Override
    public Object e(com.google.android.gms.tasks.Task result) {
        Context context = (Context) this.target;
        Intent intent = (Intent) this.extra;
        return com.google.android.gms.common.util.PlatformVersion.isAtLeastO() && ((Integer) result.getResult()).intValue() == 402
                ? k_2.a(context, intent).continueWith(androidx.window.layout.t_2.c, i5.b_2.d) : result;
    }

    /**
     * The clicked position is not used; the captured target and extra decide what happens.
     */
    @Override
    public void onItemClick(int i) {
        switch (this.kind) {
            case 4: {
                // Closes any open popup, switches the toolbar to List mode before the filter is
                // applied, and then tells the details listener, if one is set, about the new mode.
                PublicationsListToolbar this$0 = (PublicationsListToolbar) this.target;
                NewspaperFilter cFilter = (NewspaperFilter) this.extra;
                PopupDialog popup = this$0.popup;
                if (popup != null) {
                    popup.dismiss();
                }
                DisplayMode newMode = this$0.displayMode = DisplayMode.List;
                this$0.applyFilter(cFilter);
                PublicationsListToolbar.DetailsListener listener = this$0.getDetailsListener();
                if (listener != null) {
                    listener.onModeChanged(newMode);
                }
                return;
            }
            default: {
                // The popup is dismissed before the listener receives the captured article.
                ArticleMenuPopup this$03 = (ArticleMenuPopup) this.target;
                Article article2 = (Article) this.extra;
                this$03.dismiss();
                this$03.listener.onArticleSelected(article2);
                return;
            }
        }
    }

    /**
     * Ignores kind and does not inspect the error argument, so updateUser runs with whatever user
     * info arrives.
     */
    @Override
    public void o(Object obj, Object obj2) {
        BrazeLogger this$0 = (BrazeLogger) this.target;
        BrazeUser user = (BrazeUser) this.extra;
        UserInfo info = (UserInfo) obj;
        Throwable error = (Throwable) obj2;
        BrazeLogger.updateUser(this$0, user, info);
    }
}
