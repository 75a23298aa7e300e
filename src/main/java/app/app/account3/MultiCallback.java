/*
 * Many small callback bodies are packed into one class that implements several listener
 * interfaces. Each instance holds two captured objects, receiver and captured, plus an integer
 * kind. accept and onItemSelected switch on kind to pick a body, and o handles kind 3 one way and
 * every other kind another way. onComplete, forwardEvent, flushInvalidPayloads and c ignore kind
 * and always cast the two objects the same way. Each body casts receiver and captured to the types
 * its case expects, so the kind given to the constructor must match the objects given with it, or
 * a ClassCastException follows when the callback fires.
 */
package app.account3;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.AnalyticsEvents;
import app.AppComponents;
import articlemenu.ArticleMenuDialog;
import articles.Article;
import app.auth.DeviceAuthorizer;
import bundles.BundleLoader;
import app.hub.PublicationsViewModel;
import catalog.HubPageData;
import catalog.LatestIssuesViewModel;
import checks.NullChecks;
import collectionlist.CollectionsViewModel;

import com.braze.BrazeUser;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.app_oem.analytics.kym.KymAnalyticsDataService;
import com.evsanor.pressreader.android.banners.model.TrialEligibilityResponse;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.analytics.customprofiles.ProfileManager;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.Book;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.core.catalog.bundles.Bundle;
import com.evsanor.pressreader.android.iap.IapProduct;
import com.evsanor.pressreader.android.oem.publications.view.ToolbarActionsView;
import com.evsanor.pressreader.android.publications.model.FeaturedContent;
import com.evsanor.pressreader.android.publications.model.HubItem;
import com.evsanor.pressreader.android.publications.model.HubItemView;
import com.evsanor.pressreader.android.publications.model.PublicationsSearchResult;
import com.evsanor.pressreader.android.publications.view.PublicationsListToolbar;
import com.evsanor.pressreader.android.reading.nativeflow.model.Collection;
import com.evsanor.pressreader.android.search.SearchAutoComplete;

import app.auth2.LoadState;
import app.auth2.ArticleInfo;
import completion.ErrorCallback;
import app.settings.AppConfig.Settings;
import defaults.SettingsHolder;
import dialogs.TrialDialog;
import io.reactivex.disposables.CompositeDisposable;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import app.download.Edition;
import errors.ErrorStates;
import events.Event;
import events.EventSource;
import feedback.FeedbackSender;
import app.reader.newspaper.FilterFactory;
import kotlin.jvm.functions.Function1;
import hub.HubCategory;
import app.dispatch.IssueRepository;
import json.JsonUtils;
import app.filters.DisplayMode;
import lists.EmptyItems;
import listutils.IterableUtils;
import util.ListUtils;
import lists.SingletonLists;
import logging.Logger;
import io.reactivex.android.schedulers.AndroidSchedulers;
import marketing.BrazeTracker;
import menus.SelectionMenu;
import models.CollectionList;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.functions.Functions;
import payment.PaymentData;
import payment.PaymentEvent;
import payment.PaymentHandler;
import payment.SubscriptionOffersLoader;
import player.PlayerConfig;
import popup.PopupDialog;
import premium.PremiumFragment;
import premiuminfo.PremiumInfo;
import javax.inject.Provider;
import catalog.CatalogViewModel;
import publications.CategoriesLoader;
import publications.FeaturedRepository;
import app.catalog2.ServiceListLoader;
import publications.SearchViewModel;
import app.order.OrderViewModel;
import app.order.OrderState;
import io.reactivex.functions.Consumer;
import resources.ResourceLoader;
import results.DataResult;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import selection.SelectionAction;
import selection.SelectionFragment;
import shelf.ShelfFragment;
import synchronization.SyncGuard;
import tasks.CompletionCallback;
import text.StringMatching;
import toolbar.ArticleToolbar;
import tracking.PageState;
import tracking.PageTracker;
import uploader.EventUploader;
import mvi.BaseViewModel;
import ui.extensions.ViewExtensions;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

// Shared callback object: kind selects which captured body runs in the methods that switch on it.
public final class MultiCallback implements
        Consumer,
        SyncGuard.GuardedWork,
        EventSource.Listener,
        CompletionCallback,
        fo.b_2,
        fo.h_2,
        SelectionMenu.ItemSelectedListener {

    /**
     * Selector read by accept, o and onItemSelected. The same number means different bodies in
     * different methods: kind 6 in accept publishes collections, while kind 6 in onItemSelected
     * switches a toolbar to grid mode.
     */
    public final int kind;
    /**
     * First captured object. Its expected type depends on which interface method runs and, where
     * that method switches, on kind.
     */
    public final Object receiver;
    /**
     * Second captured object. It is cast per case like receiver, and in several cases it is the
     * completion function or the expected Loading state.
     */
    public final Object captured;

    /**
     * Stores the three values unchanged. Nothing here ties kind to the types of receiver and
     * captured, so a mismatch shows up only later as a cast failure inside a callback.
     */
    public MultiCallback(Object receiver, Object captured, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.captured = captured;
    }

    /**
     * Ignores kind. A non-null exception goes to the receiver's fail; otherwise the captured
     * DataResult goes to succeed, so exactly one of the two is called per completion.
     */
    @Override
    public void onComplete(Exception exception) {
        ErrorCallback receiverCallback = (ErrorCallback) receiver;
        DataResult dataResult = (DataResult) captured;
        Settings unused = SettingsHolder.settings;
        if (exception != null) {
            receiverCallback.fail(exception);
        } else {
            receiverCallback.succeed(dataResult);
        }
    }

    /**
     * Rx consumer entry point. value is the emitted item, and its type depends on kind; kinds 3,
     * 4, 9, 12, 13, 16, 19 and 20 expect a Throwable. Any kind outside 0 to 20 falls to the
     * default branch, which updates the order state.
     */
    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0: {
                BaseViewModel page = (ServiceViewModel) receiver;
                Provider provider = (Provider) captured;
                // the result is not used
                Service service = (Service) value;
                // checkParameter throws on a null captured reference before anything is
                // dispatched, which is the pattern every later case follows.
                NullChecks.checkParameter(page, "this$0");
                NullChecks.checkParameter(provider, "$provider");
                page.dispatch(new ProviderAction.Select(provider));
                break;
            }
            case 1: {
                Edition edition = (Edition) receiver;
                PageTracker owner = (PageTracker) captured;
                PageState state = (PageState) value;
                NullChecks.checkParameter(owner, "this$0");
                // Only a visible page with a known edition is reported. A hidden page or a null
                // edition sends nothing.
                if (state.visible && edition != null) {
                    KymAnalyticsDataService service = owner.analyticsService;
                    int pageNumber = edition.pageNumber;
                    Objects.requireNonNull(service);
                    // Builds a "read" event for the edition and attaches the page number as its
                    // text value; page 12 is sent as "12".
                    KymAnalyticsDataService.Payload payload = service.createPayload("read", edition);
                    payload.setValue(String.valueOf(pageNumber));
                    service.send(payload);
                }
                break;
            }
            case 2: {
                ProfileManager manager = (ProfileManager) receiver;
                String profileId = (String) captured;
                List list = (List) value;
                // Caches the emitted category list under the captured profile id. A later emission
                // for the same id replaces the earlier list.
                manager.categoriesByProfile.put(profileId, list);
                break;
            }
            case 3: {
                DeviceAuthorizer authorizer = (DeviceAuthorizer) receiver;
                String serviceId = (String) captured;
                Throwable error = (Throwable) value;
                // On error, retries by refreshing with the authorizer's current session and the
                // captured service id. The throwable itself is not inspected.
                authorizer.refresh(authorizer.session, serviceId);
                break;
            }
            case 4: {
                LoadState state = (LoadState) receiver;
                BundleLoader loader = (BundleLoader) captured;
                Throwable error = (Throwable) value;
                NullChecks.checkParameter(loader, "this$0");
                // Publishes the error only if the subject still holds the exact loading state this
                // callback was created with. A failure from an outdated request therefore cannot
                // overwrite a newer state.
                if (NullChecks.areEqual(state, loader.bundlesSubject.v())) {
                    zo.a_2<LoadState<List<Bundle>>> subject = loader.bundlesSubject;
                    NullChecks.checkExpression(error, "it");
                    // The throwable is turned into an error state using the loader's resources
                    // before it is emitted to subscribers.
                    subject.onNext(ErrorStates.errorState(error, loader.resources));
                }
                break;
            }
            case 5: {
                Activity activity = (Activity) receiver;
                JsonObject json = (JsonObject) captured;
                String comment = (String) value;
                // Joins the JSON "text" field and the user's comment with a blank line between
                // them; text "Dark mode" and comment "please" give "Dark mode", an empty line,
                // then "please".
                String description = JsonUtils.getString(json, "text") + "\n\n" + comment;
                FeedbackSender.send(
                        activity,
                        null,
                        null,
                        description
                );
                // The same comment is also recorded as an analytics field after the feedback has
                // been handed off.
                AppComponents.get().analytics.track(AnalyticsEvents.FeatureRequestField.Comment, comment);
                break;
            }
            case 6: {
                CollectionsViewModel page = (CollectionsViewModel) receiver;
                String profileId = (String) captured;
                CollectionList categories = (CollectionList) value;
                NullChecks.checkParameter(page, "this$0");
                NullChecks.checkParameter(profileId, "$profileId");
                int size = categories.size();
                // Removes at most one entry: the first collection whose id equals the current
                // collection's id. The break ends the scan right after removal, so shifted indexes
                // are never read. With no current collection, only an entry with a null id would
                // match.
                int i = 0;
                while (i < size) {
                    Collection current = page.currentCollection;
                    if (NullChecks.areEqual(
                            ((Collection) categories.get(i)).id, current != null ? current.id : null
                    )) {
                        categories.remove(i);
                        break;
                    }
                    i++;
                }
                // Tags the list with the captured profile id before publishing it as a Success
                // state, so observers receive the profile together with its collections.
                categories.profileId = profileId;
                page.collectionsLiveData.k(
                        new LoadState.Success<>(categories, false));
                break;
            }
            case 7: {
                View actions = (ToolbarActionsView) receiver;
                View banner = (View) captured;
                Boolean editMode = (Boolean) value;
                int action = 0;
                ArticleToolbar.Companion unusedCompanion = ArticleToolbar.Companion;
                NullChecks.checkParameter(actions, "$toolbarActions");
                NullChecks.checkParameter(banner, "$banner");
                NullChecks.checkExpression(editMode, "isEditMode");
                // In edit mode the banner is pushed down by the toolbar height and the actions
                // stay visible (0). Otherwise the margin is reset to 0 and the actions get 8,
                // which is View.GONE.
                if (editMode) {
                    ViewExtensions.setMargins(
                            banner,
                            banner.getContext().getResources().getDimensionPixelOffset(com.pacificmagazines.newidea.R.dimen.toolbar_height),
                            null,
                            13
                    );
                } else {
                    ViewExtensions.setMargins(banner, 0, null, 13);
                    action = 8;
                }
                actions.setVisibility(action);
                break;
            }
            case 8: {
                ShelfFragment fragment = (ShelfFragment) receiver;
                View view = (View) captured;
                Service service = (Service) value;
                int unusedTab = ShelfFragment.defaultTab;
                NullChecks.checkParameter(fragment, "this$0");
                NullChecks.checkParameter(view, "$view");
                // Any service emission makes the fragment run its loaded-service handling on the
                // captured view; the service value is not handed over.
                fragment.onServiceLoaded(view);
                break;
            }
            case 9: {
                ResourceLoader owner = (ResourceLoader) receiver;
                Function1 completion = (Function1) captured;
                Throwable error = (Throwable) value;
                NullChecks.checkParameter(
                        owner, "this$0"
                );
                NullChecks.checkParameter(completion, "$completion");
                NullChecks.checkExpression(error, "it");
                // Stores the error result on the owner and passes that same object to the
                // completion, so later readers of itemsResult see exactly what the callback
                // received.
                Object subscription = owner.itemsResult = ErrorStates.errorResult(error, owner.resources);
                completion.invoke(subscription);
                break;
            }
            case 10: {
                PaymentHandler owner = (PaymentHandler) receiver;
                Service preferredService = (Service) captured;
                ArticleInfo status = (ArticleInfo) value;
                NullChecks.checkParameter(owner, "this$0");
                NullChecks.checkParameter(preferredService, "$preferredService");
                Logger.Channel log = Logger.instance;
                log.tag("Payment");
                log.debug(
                        "handleAuthorizationResult preferredService=" + preferredService + ", userSubscriptionStatus=" + status
                );
                // The preferred service is set before branching, so both the purchase path and the
                // issue-reload path run with it.
                owner.setPreferredService(preferredService);
                // An active status ends loading. A purchase then starts only when the handler is
                // ready and auto-purchase is on; every other active case dispatches a Failed event
                // with code -1.
                if ((status != null && status.active) ? true : false) {
                    owner.loadingLiveData.k(false);
                    if (owner.isReady() && owner.autoPurchase) {
                        owner.startPurchase(null, null, true);
                    } else {
                        owner.dispatchEvent(new PaymentEvent.Failed(-1));
                    }
                } else {
                    // Without an active status, a known issue id triggers a reload of that issue,
                    // subscribed on the io scheduler and observed on the main thread. With no
                    // issue id the handler finishes with true.
                    if (owner.currentIssuesResponse().getIssueCid() != null) {
                        CompositeDisposable disposables = owner.disposables;
                        IssueRepository repository = owner.issueRepository;
                        String issueCid = owner.currentIssuesResponse().getIssueCid();
                        NullChecks.checkExpression(issueCid, "getIssuesResponse.issueCid");
                        Date issueDate = owner.currentIssuesResponse().getIssueDate();
                        NullChecks.checkExpression(issueDate, "getIssuesResponse.issueDate");
                        boolean flag = owner.currentIssuesResponse().preview;
                        Service service = owner.currentIssuesResponse().service;
                        NullChecks.checkExpression(service, "getIssuesResponse.service");
                        Single single = repository.loadIssue(
                                        issueCid,
                                        issueDate,
                                        flag, service
                                )
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                        com.braze.a_2 action = new com.braze.a_2(
                                owner, 12
                        );
                        // The observer is added to the owner's disposables so it is disposed
                        // together with them. Errors go to the Rx default missing-error handler,
                        // which reports them to RxJavaPlugins.
                        ConsumerSingleObserver consumer = new ConsumerSingleObserver<>(action, Functions.ON_ERROR_MISSING);
                        single.subscribe(consumer);
                        disposables.add(consumer);
                    } else {
                        owner.finish(true);
                    }
                }
                break;
            }
            case 11: {
                String path = (String) receiver;
                PremiumFragment fragment = (PremiumFragment) captured;
                TrialEligibilityResponse response = (TrialEligibilityResponse) value;
                PremiumFragment.Companion unusedTag = PremiumFragment.Companion;
                NullChecks.checkParameter(path, "$path");
                NullChecks.checkParameter(fragment, "this$0");
                // The dialog opens only when the path matches "premiumtrial-try" and does not
                // match "premiumtrial-details". Both checks pass true as the third argument to the
                // matcher.
                if (!StringMatching.matches(
                        "premiumtrial-details", path, true
                ) && StringMatching.matches(
                        "premiumtrial-try", path, true
                )) {
                    // A dialog that is already showing is dismissed and cleared first, so the
                    // fragment holds at most one trial dialog.
                    TrialDialog previous = fragment.trialDialog;
                    if (previous != null) {
                        previous.dismiss();
                        fragment.trialDialog = null;
                    }
                    FragmentActivity activity = fragment.getActivity();
                    TrialDialog presenter = new TrialDialog(
                            activity
                    );
                    // A missing view model throws an uninitialized-property error before anything
                    // is shown.
                    if (fragment.viewModel == null) {
                        NullChecks.throwUninitialized("viewModel");
                        throw null;
                    }
                    presenter.show();
                    // The new dialog is kept on the fragment so the next trigger can dismiss it.
                    fragment.trialDialog = presenter;
                }
                break;
            }
            case 12: {
                FeaturedRepository repository = (FeaturedRepository) receiver;
                Function1 completion = (Function1) captured;
                Throwable error = (Throwable) value;
                NullChecks.checkParameter(repository, "this$0");
                NullChecks.checkParameter(completion, "$loadCompletion");
                LoadState<List<FeaturedContent>> current = repository.featuredState;
                // A null error message becomes an empty string, so the failed state always carries
                // non-null text.
                String message = error.getMessage();
                if (message == null) {
                    message = "";
                }
                // Derives the failed state from the current one and stores it before calling the
                // completion, so the callback sees the same state the repository holds.
                LoadState<List<FeaturedContent>> subState = LoadState.failed(current, message, false, null, false, 12, null);
                repository.featuredState = subState;
                completion.invoke(subState);
                break;
            }
            case 13: {
                CatalogViewModel viewModel = (CatalogViewModel) receiver;
                LoadState.Loading expected = (LoadState.Loading) captured;
                Throwable error = (Throwable) value;
                NullChecks.checkParameter(viewModel, "this$0");
                // Compares the state with the captured Loading instance, so only the request that
                // set it can turn it into a failure. If the state has changed since then, the
                // error is dropped.
                if (NullChecks.areEqual(viewModel.stateLiveData.d(), expected)) {
                    androidx.lifecycle.v_2 liveData = viewModel.stateLiveData;
                    LoadState current = (LoadState) liveData.d();
                    Object subState = null;
                    // When the current state is null, null is posted instead of a failure.
                    if (current != null) {
                        subState = LoadState.failed(current, "", true, null, false, 12, null);
                    }
                    liveData.k(subState);
                }
                break;
            }
            case 14: {
                SearchViewModel viewModel = (SearchViewModel) receiver;
                LoadState.Loading expected = (LoadState.Loading) captured;
                PublicationsSearchResult result = (PublicationsSearchResult) value;
                NullChecks.checkParameter(viewModel, "this$0");
                // Staleness guard, as on the catalog error path: a search result is posted only
                // while the captured Loading state is still current, so a slow earlier search
                // cannot replace a newer one.
                if (NullChecks.areEqual(viewModel.searchLiveData.d(), expected)) {
                    androidx.lifecycle.v_2 liveData = viewModel.searchLiveData;
                    NullChecks.checkExpression(result, "result");
                    liveData.k(
                            new LoadState.Success<>(
                                    result, false
                            )
                    );
                }
                break;
            }
            case 15: {
                CategoriesLoader viewModel = (CategoriesLoader) receiver;
                Function1 completion = (Function1) captured;
                List list = (List) value;
                NullChecks.checkParameter(viewModel, "this$0");
                NullChecks.checkParameter(completion, "$completion");
                LoadState<List<HubCategory>> current = viewModel.categoriesState;
                NullChecks.checkExpression(list, "response");
                // Builds the success state from the current state and the response list, stores it
                // on the loader, then hands the same state to the completion.
                LoadState<List<HubCategory>> subState = LoadState.success(
                        current,
                        list,
                        false,
                        2,
                        null
                );
                viewModel.categoriesState = subState;
                completion.invoke(subState);
                break;
            }
            case 16: {
                ServiceListLoader loader = (ServiceListLoader) receiver;
                Function1 completion = (Function1) captured;
                Throwable error = (Throwable) value;
                NullChecks.checkParameter(loader, "this$0");
                NullChecks.checkParameter(completion, "$completion");
                // Fails from the current services state with an empty message, stores the result
                // and reports it through the completion, in the same store-then-notify order the
                // other loaders use.
                LoadState subState = LoadState.failed(loader.services, "", true, null, false, 12, null);
                loader.services = subState;
                completion.invoke(subState);
                break;
            }
            case 17: {
                Iterable sections = (List) receiver;
                PublicationsViewModel publications = (PublicationsViewModel) captured;
                BookPagedResult result = (BookPagedResult) value;
                NullChecks.checkParameter(sections, "$sections");
                NullChecks.checkParameter(publications, "this$0");
                // Rebuilds the section list in the same order and with the same size. Only Books
                // sections are replaced; every other section is copied as it is.
                int capacity = IterableUtils.sizeOrDefault(sections);
                ArrayList items = new ArrayList<>(capacity);
                for (Object obj : sections) {
                    HubItemView view = (HubItemView) obj;
                    if (obj instanceof HubItemView.Books) {
                        HubItemView.Books bookSection = (HubItemView.Books) obj;
                        // A next-page token means more books exist, so a Loader item is appended
                        // after the books.
                        int hasLoader = result.nextPageToken() != null ? 1 : 0;
                        Iterable bookItems = bookSection.getItems();
                        // Keeps only the SingleBook entries of the old section and drops any
                        // earlier loader item, so at most one loader ends the list.
                        ArrayList oldBooks = new ArrayList<>();
                        for (Object hubItem : bookItems) {
                            if (hubItem instanceof HubItem.SingleBook) {
                                oldBooks.add(hubItem);
                            }
                        }
                        Iterable newBooks = result.books();
                        int bookCapacity = IterableUtils.sizeOrDefault(newBooks);
                        ArrayList items2 = new ArrayList<>(bookCapacity);
                        for (Object obj2 : newBooks) {
                            items2.add(new HubItem.SingleBook((Book) obj2));
                        }
                        // With 3 old books, 2 new books and a token, the list has 6 items: the old
                        // books, the new books, then one Loader. Without a token it has 5.
                        List items3 = ListUtils.plus(
                                ListUtils.plus(
                                        oldBooks, items2
                                ),
                                hasLoader != 0 ? SingletonLists.of(
                                        HubItem.Loader.INSTANCE
                                ) : EmptyItems.INSTANCE
                        );
                        NewspaperFilter filter = FilterFactory.create(null, 3);
                        String nextPage = result.nextPageToken();
                        boolean standout = bookSection.getStandout();
                        // The replacement section keeps the old standout flag but takes the new
                        // page token, so the next page request continues from this result.
                        view = new HubItemView.Books(
                                items3,
                                filter,
                                nextPage,
                                standout
                        );
                    }
                    items.add(view);
                }
                // Publishes the whole rebuilt list as one Success state, so observers never see a
                // half-updated set of sections.
                publications.sectionsState.setValue(new LoadState.Success<>(
                        items,
                        false
                ));
                break;
            }
            case 18: {
                LatestIssuesViewModel viewModel = (LatestIssuesViewModel) receiver;
                androidx.lifecycle.v_2 latestIssuesLiveData = (androidx.lifecycle.v_2) captured;
                LoadState resultRes = (LoadState) value;
                NullChecks.checkParameter(viewModel, "this$0");
                NullChecks.checkParameter(latestIssuesLiveData, "$latestIssuesLiveData");
                // A failure keeps its retryable flag, but its message is replaced with the
                // connection-error string from resources.
                if (resultRes instanceof LoadState.Failed) {
                    String body = viewModel.resources.getString(com.pacificmagazines.newidea.R.string.error_connection);
                    LoadState.Failed errorState = (LoadState.Failed) resultRes;
                    resultRes = LoadState.failed(resultRes, body, errorState.retryable, null, false, 12, null);
                }
                NullChecks.checkExpression(resultRes, "resultRes");
                HubPageData pageData = null;
                // Page data is built only when the state has data and the view model has a filter.
                // Otherwise the state is still posted, with null data.
                if ((List) resultRes.getData() != null) {
                    // A loading-more state gets one Loader item after the built items; 10 items
                    // plus a loader make 11.
                    List items = ListUtils.plus(
                            viewModel.buildItems(resultRes),
                            resultRes.loadingMore ? SingletonLists.of(
                                    new HubItemView.Loader()
                            ) : EmptyItems.INSTANCE
                    );
                    NewspaperFilter filter = viewModel.filter;
                    if (filter != null) {
                        pageData = new HubPageData(
                                filter,
                                items,
                                EmptyItems.INSTANCE,
                                EmptyItems.INSTANCE,
                                EmptyItems.INSTANCE,
                                null,
                                null,
                                480
                        );
                    }
                }
                latestIssuesLiveData.k(resultRes.withData(pageData));
                break;
            }
            case 19: {
                Article article = (Article) receiver;
                Collection collection = (Collection) captured;
                Throwable error = (Throwable) value;
                NullChecks.checkParameter(article, "$article");
                HashSet collections = article.collections;
                NullChecks.checkExpression(collections, "article.collections");
                // On error, the membership is flipped. A non-empty set is cleared and its sync
                // token removed; an empty set gets the captured collection's id and a fresh random
                // token.
                if (!collections.isEmpty()) {
                    article.collections.clear();
                    article.syncToken = null;
                } else {
                    article.collections.add(collection.id);
                    article.syncToken = UUID.randomUUID().toString();
                }
                break;
            }
            case 20: {
                // Hands the receiver, the captured query text and the error to the class's static
                // error handler.
                SearchAutoComplete.handleError((SearchAutoComplete) receiver, (CharSequence) captured, (Throwable) value);
                break;
            }
            default: {
                OrderViewModel owner = (OrderViewModel) receiver;
                String title = (String) captured;
                String result = (String) value;
                NullChecks.checkParameter(owner, "this$0");
                NullChecks.checkParameter(title, "$title");
                // Copies the current order state, places the emitted result and the captured title
                // into the copy, and publishes it through the mutable state holder.
                OrderState viewState = (OrderState) owner.state.getValue();
                OrderState updated = OrderState.copy(viewState, null, null, false, false, result, title, null, null, null, null, false, false, false, false, false, null, null, false, false, false, null, null, null, null, false, false, false, null, false, false, false, 0, -49);
                owner.mutableState.setValue(updated);
                break;
            }
        }
    }

    /**
     * Sends one event to two listeners, receiver first and then captured. If the first throws, the
     * second is not called.
     */
    @Override
    public void forwardEvent(Event event) {
        EventSource.Listener first = (EventSource.Listener) receiver;
        EventSource.Listener second = (EventSource.Listener) captured;
        int unusedCount = PlayerConfig.count;
        first.forwardEvent(event);
        second.forwardEvent(event);
    }

    /**
     * For each map entry, records that many events as dropped with the invalid-payload reason
     * under the key; an entry "metrics" mapped to 4 records 4 drops for "metrics". Keys must be
     * Strings and values Integers. Returns null because the work produces no value.
     */
    @Override
    public Object flushInvalidPayloads() {
        EventUploader owner = (EventUploader) receiver;
        Map map = (Map) captured;
        Objects.requireNonNull(owner);
        for (Map.Entry entry : ((Set<Map.Entry>) map.entrySet())) {
            owner.eventStore.recordDropped(
                    ((Integer) entry.getValue()).intValue(),
                    LogEventDropped.Reason.INVALID_PAYLOD,
                    (String) entry.getKey()
            );
        }
        return null;
    }

    /**
     * Two-argument result callback that switches on kind. Kind 3 copies subscription info onto a
     * user; any other kind completes a resource loader.
     */
    @Override
    public void o(Object result0, Object result1) {
        switch (kind) {
            case 3: {
                BrazeTracker BrazeUserWrapper = (BrazeTracker) receiver;
                BrazeUser user = (BrazeUser) captured;
                ArticleInfo status = (ArticleInfo) result0;
                Throwable error = (Throwable) result1;
                NullChecks.checkParameter(BrazeUserWrapper, "this$0");
                NullChecks.checkParameter(user, "$it");
                // A null status leaves the user's attributes untouched. A null name or type is
                // written as an empty string, so both attributes are always set together.
                if (status != null) {
                    String name = status.name;
                    if (name == null) {
                        name = "";
                    }
                    user.setCustomUserAttribute(
                            "SubscriptionName", name
                    );
                    String type = status.type;
                    if (type == null) {
                        type = "";
                    }
                    user.setCustomUserAttribute(
                            "SubscriptionType", type
                    );
                }
                break;
            }
            default: {
                Function1 completion = (Function1) receiver;
                ResourceLoader owner = (ResourceLoader) captured;
                List list = (List) result0;
                Throwable error = (Throwable) result1;
                NullChecks.checkParameter(completion, "$completion");
                NullChecks.checkParameter(owner, "this$0");
                // Both arguments are ignored and the owner's items field is passed on, so the
                // completion sees whatever the loader holds at that moment.
                completion.invoke(owner.items);
                break;
            }
        }
    }

    /**
     * Merges plans, field data, SKU details, premium info, bundles and a thumbnail URL into one
     * PaymentData. Before that, each product in the captured response is enriched with the titles
     * and unlimited flag of its matching bundle.
     */
    @Override
    public Object c(Object result0, Object result1, Object result2, Object result3, Object result4, Object result5) {
        GetIssuesResponse response = (GetIssuesResponse) receiver;
        SubscriptionOffersLoader owner = (SubscriptionOffersLoader) captured;
        List plans = (List) result0;
        SparseArray fieldData = (SparseArray) result1;
        Map skuDetails = (Map) result2;
        PremiumInfo premiumInfo = (PremiumInfo) result3;
        Iterable iterable = (List) result4;
        String thumbnailUrl = (String) result5;
        NullChecks.checkParameter(response, "$getIssuesResponse");
        NullChecks.checkParameter(owner, "this$0");
        NullChecks.checkParameter(plans, "subscriptionPlans");
        NullChecks.checkParameter(fieldData, "registrationFieldDataSparseArray");
        NullChecks.checkParameter(skuDetails, "loadedSkuDetails");
        NullChecks.checkParameter(premiumInfo, "premiumInfo");
        NullChecks.checkParameter(iterable, "bundles");
        NullChecks.checkParameter(thumbnailUrl, "thumbnailUrl");
        // For each product, the first bundle with an equal product id is used. A product with no
        // matching bundle keeps its own titles and is marked not unlimited.
        for (IapProduct product : response.issues) {
            Iterator iterator = iterable.iterator();
            Boolean flagBoolean = null;
            Object iteratorNext;
            // find the bundle whose product id matches this product
            while(true) {
                if(!iterator.hasNext()) {
                    iteratorNext = null;
                    break;
                }
                iteratorNext = iterator.next();
                if(NullChecks.areEqual(((Bundle) iteratorNext).productId, product.productId)) {
                    break;
                }
            }
            Bundle bundle = (Bundle) iteratorNext;
            ArrayList list = null;
            if(bundle != null) {
                list = bundle.titles;
            }
            if(bundle != null) {
                flagBoolean = bundle.isUnlimited();
            }
            Objects.requireNonNull(product);
            if(list != null) {
                product.titles = list;
            }
            boolean flag = false;
            if(flagBoolean != null) {
                flag = flagBoolean;
            }
            product.unlimited = flag;
            // An unlimited product with no titles gets Integer.MAX_VALUE as its count; otherwise
            // the count is the size of the title list, so an unlimited bundle that lists 5 titles
            // reports 5.
            product.titleCount = flag && product.titles.isEmpty() ? 0x7FFFFFFF : product.titles.size();
        }
        // The thumbnail URL is stored on the loader and the SKU details on the response before the
        // combined result is built.
        owner.thumbnailUrl = thumbnailUrl;
        response.setSkuDetails(skuDetails);
        return new PaymentData(plans, fieldData, response, premiumInfo, null);
    }

    /**
     * Menu selection handler switched by kind. position is used only by kind 7.
     */
    @Override
    public void onItemSelected(int position) {
        switch (kind) {
            case 6: {
                PublicationsListToolbar toolbar = (PublicationsListToolbar) receiver;
                NewspaperFilter filter = (NewspaperFilter) captured;
                int unusedColumns = PublicationsListToolbar.columnCount;
                NullChecks.checkParameter(toolbar, "this$0");
                NullChecks.checkParameter(filter, "$filter");
                // Closes the popup if one is open, sets grid mode, reapplies the captured filter,
                // then tells the optional details listener about the new mode.
                PopupDialog dialog = toolbar.popup;
                if (dialog != null) {
                    dialog.dismiss();
                }
                DisplayMode mode = DisplayMode.Grid;
                toolbar.displayMode = mode;
                toolbar.applyFilter(filter);
                PublicationsListToolbar.DetailsListener detailsListener = toolbar.getDetailsListener();
                if (detailsListener != null) {
                    detailsListener.onModeChanged(mode);
                }
                break;
            }
            case 7: {
                PopupDialog dialog = (PopupDialog) receiver;
                SelectionFragment owner = (SelectionFragment) captured;
                SelectionFragment.Companion unusedCompanion = SelectionFragment.Companion;
                NullChecks.checkParameter(owner, "this$0");
                // Dismisses the dialog before handing the position to the fragment as an
                // ItemSelected action.
                if (dialog != null) {
                    dialog.dismiss();
                }
                owner.handleAction(new SelectionAction.ItemSelected(position));
                break;
            }
            default: {
                ArticleMenuDialog menu = (ArticleMenuDialog) receiver;
                Article article = (Article) captured;
                int unusedCount = ArticleMenuDialog.instanceCount;
                // Closes the menu first, then reports the captured article together with the
                // menu's source to the menu's listener.
                menu.dismiss();
                menu.listener.onArticleAction(article, menu.source);
                break;
            }
        }
    }
}
