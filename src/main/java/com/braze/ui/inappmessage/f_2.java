/*
 * Routes many unrelated UI, data and billing callbacks through one object: a constructor stores an
 * index and two captured objects, and the object is then handed to whichever listener, RxJava
 * consumer or function interface needs it. accept, apply and onAction each switch on the index to
 * pick a handler that casts the two captured objects to the types it expects. The remaining
 * interface methods ignore the index and read the captured objects directly. All state is the
 * three final fields, written once in a constructor and only read afterwards, so one instance
 * always runs the same handler for its whole life.
 */
package com.braze.ui.inappmessage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.h0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.hub.PublicationViewModel;
import app.hub.SearchViewModel2;
import app.hub.ServiceSubscriptionViewModel;


import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evsanor.pressreader.android.NewspaperView;
import com.evsanor.pressreader.android.app_oem.analytics.kym.KymAnalyticsDataService;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.catalog.NewspaperFilter;
import com.evsanor.pressreader.android.core.catalog.books.model.BookPagedResult;
import com.evsanor.pressreader.android.oem.publications.view.DownloadedExpandedView;
import com.evsanor.pressreader.android.oem.publications.view.DownloadedView;
import com.evsanor.pressreader.android.publications.model.ArticlesSearchResult;
import com.evsanor.pressreader.android.publications.view.SearchResultsArticlesView;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.evsanor.pressreader.android.search.SearchAutoComplete;

import kotlin.Pair;

import dg.ToolbarActivity;

import app.dialogs.OrderDialog;

import app.auth.DeviceAuthorizer;

import app.handlers.OemOrderFragment;


import app.books.DefaultBooksRepository;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import handlers.ActionPopup;

import app.reader.newspaper.IssueInfo;
import app.reader.newspaper.SearchArticle;

import nc.KymDownloadObserver;

import o3.SkuDetailsListener;

import app.download.DownloadItem;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.auth2.LoadState;
import app.auth2.NetworkUtils;
import app.auth2.ResultTask;

import app.feed.SocialFeedTask;
import json.JsonUtils;
import app.feed.SocialProfileFeed;

import app.order.ReaderToolbar;

import app.catalog2.ArticleSearchViewModel;

/**
 * Shared callback whose behaviour is selected by the index stored in {@link #b};
 * {@link #c} and {@link #d} hold the captured values for the selected handler.
 */
public final class f_2 implements OnApplyWindowInsetsListener, com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection, rm.ArticleMenu.FlowTitleListener,
        co.y_2, SkuDetailsListener, fo.b_2, OrderDialog.DismissListener, fo.ViewAction,
        rm.ArticleMenu.ActionListener, io.reactivex.functions.Function, io.reactivex.functions.Consumer {
    /**
     * Handler selector read by accept, apply and onAction; accept treats any value outside 0 to 20
     * as its default case, and apply and onAction likewise send unmatched values to their
     * defaults.
     */
    public final int b;
    /**
     * First captured object; each handler casts it to its own expected type, so pairing an index
     * with the wrong objects fails with ClassCastException only when the callback fires.
     */
    public final Object c;
    /**
     * Second captured object, cast per handler in the same way as c.
     */
    public final Object d;

    /**
     * Argument order is first to c, second to d, index last; the two-argument constructor further
     * down assigns in the opposite order.
     */
    public f_2(Object first, Object second, int index) {
        b = index;
        c = first;
        d = second;
    }

    /**
     * Opens the captured article in the captured results view with the chosen flow title, using c
     * as the article and d as the view.
     */
    @Override
    public void onFlowTitle(flow.FlowTitles.FlowTitle flowTitle) {
        articles.Article article = (articles.Article) c;
        SearchResultsArticlesView view = (SearchResultsArticlesView) d;
        pp.Intrinsics.checkNotNullParameter(view, "this$0");
        // A null article is skipped silently, while the view is checked just above.
        if (article != null) {
            SearchResultsArticlesView.Companion companion = SearchResultsArticlesView.Companion;
            view.openArticle(article, flowTitle);
        }
    }

    /**
     * Runs the handler chosen by b on the emitted value o; every case returns right after its
     * work, so no case falls through.
     */
    @Override
    public void accept(Object o) {
        int index = b;
        // Value 8 matches Android View.GONE; only case 17 uses it.
        int gone = 8;
        // Only case 15 uses this flag, when it derives hasMore.
        boolean hasNextPage = true;
        LoadState.Success success = null;
        switch (index) {
            case 0:
                {
                    KymDownloadObserver observer = (KymDownloadObserver) c;
                    DownloadItem item = (DownloadItem) d;
                    nc.DownloadStatus status = (nc.DownloadStatus) o;
                    pp.Intrinsics.checkNotNullParameter(observer, "this$0");
                    pp.Intrinsics.checkNotNullParameter(item, "$item");
                    // Only completed downloads produce an analytics event; progress or other
                    // statuses are ignored.
                    if (status.completed) {
                        KymAnalyticsDataService analyticsService = observer.analyticsService;
                        Objects.requireNonNull(analyticsService);
                        analyticsService.send(analyticsService.createEvent("download", item));
                    }
                    return;
                }
            case 1:
                {
                    DeviceAuthorizer authorizer = (DeviceAuthorizer) c;
                    Service service = (Service) d;
                    Throwable e = (Throwable) o;
                    Objects.requireNonNull(authorizer);
                    // The emitted Throwable is not inspected; the authorizer receives only the
                    // service name and user name.
                    authorizer.onServiceError(service.name, service.getUserName());
                    return;
                }
            case 2:
                {
                    JsonObject json = (JsonObject) c;
                    articles.ArticleContent content = (articles.ArticleContent) d;
                    hk.ServerInfo serverInfo = (hk.ServerInfo) o;
                    // Each id is looked up under both capitalised and lower-case keys, with null
                    // as the fallback when neither key is present.
                    String colorImageId = JsonUtils.getString(json, null, "ColorImageId", "colorImageId");
                    String whiteImageId = JsonUtils.getString(json, null, "WhiteImageId", "whiteImageId");
                    // Each URL is set only when its id was found, so a missing id leaves that
                    // field of the content untouched.
                    if (colorImageId != null) {
                        // The image base URL, the id and the png encoding suffix are passed to
                        // h0_2.d together with a fresh StringBuilder.
                        content.colorImageUrl = h0_2.d(new StringBuilder(), serverInfo.imageBaseUrl, colorImageId,
                                "?encoding=png");
                    }
                    if (whiteImageId != null) {
                        content.whiteImageUrl = h0_2.d(new StringBuilder(), serverInfo.imageBaseUrl, whiteImageId,
                                "?encoding=png");
                    }
                    return;
                }
            case 3:
                {
                    bf.ServiceController controller = (bf.ServiceController) c;
                    Service service = (Service) d;
                    Throwable e = (Throwable) o;
                    pp.Intrinsics.checkNotNullParameter(controller, "this$0");
                    pp.Intrinsics.checkNotNullParameter(service, "$service");
                    // The emitted error is not used; the controller's error handler is told only
                    // which service failed.
                    controller.errorHandler.handle(service);
                    return;
                }
            case 4:
                {
                    DefaultBooksRepository dataSource = (DefaultBooksRepository) c;
                    kotlin.jvm.functions.Function1 loadCompletion = (kotlin.jvm.functions.Function1) d;
                    BookPagedResult result = (BookPagedResult) o;
                    pp.Intrinsics.checkNotNullParameter(dataSource, "this$0");
                    pp.Intrinsics.checkNotNullParameter(loadCompletion, "$loadCompletion");
                    LoadState<BookPagedResult> state = dataSource.state;
                    pp.Intrinsics.checkNotNullExpressionValue(result, "it");
                    // The assignment inside the argument stores the new state in the repository
                    // field before the completion runs, so the callback and any later reader both
                    // see the updated state.
                    loadCompletion.invoke(dataSource.state = LoadState.withData(state, result, false, 2, null));
                    return;
                }
            case 5:
                {
                    JsonElement json = (JsonElement) c;
                    Activity activity = (Activity) d;
                    String text = (String) o;
                    // The captured JSON must be an object holding a string member named issue, or
                    // this line throws.
                    String issueId = json.getAsJsonObject().get("issue").getAsString();
                    IssueInfo issueInfo = app.component2.AppContainer.getInstance().getIssueRepository()
                            .findIssue(null, articles.ArticleContent.getCid(issueId));
                    // An issue not found in the repository is shared with an empty title rather
                    // than being dropped.
                    String title = issueInfo != null ? issueInfo.title : "";
                    // The share is sent without a service, built from the issue id, the resolved
                    // title and the emitted text.
                    sharing.ShareHelper.share(activity, (com.evsanor.pressreader.android.core.Service) null, new articles.ArticleContent(issueId, title), text);
                    app.component2.AppContainer.getInstance().analytics.trackShare(analytics.AnalyticsTracker2.ShareContent.Issue, "");
                    return;
                }
            case 6:
                {
                    Dialog dialog = (AlertDialog) c;
                    ToolbarActivity activity = (tg.AuthorizationActivity) d;
                    Service service = (Service) o;
                    pp.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // The dialog is dismissed before the activity finishes; the emitted service
                    // value is not read.
                    dialog.dismiss();
                    tg.AuthorizationActivity.Companion companion = tg.AuthorizationActivity.Companion;
                    activity.finish();
                    return;
                }
            case 7:
                {
                    app.handlers.ArticleActionsFragment fragment = (app.handlers.ArticleActionsFragment) c;
                    articles.Article article = (articles.Article) d;
                    Throwable e = (Throwable) o;
                    app.handlers.ArticleActionsFragment.Companion companion = app.handlers.ArticleActionsFragment.Companion;
                    pp.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    pp.Intrinsics.checkNotNullParameter(article, "$article");
                    // The article is restored first, then a short toast is shown, since Toast
                    // duration 0 is LENGTH_SHORT.
                    fragment.restoreArticle(article);
                    Toast.makeText(fragment.requireContext(), com.pacificmagazines.newidea.R.string.error_network_error, 0)
                            .show();
                    return;
                }
            case 8:
                {
                    OemOrderFragment fragment = (OemOrderFragment) c;
                    SwitchCompat switchView = (SwitchCompat) d;
                    Boolean checked = (Boolean) o;
                    OemOrderFragment.Companion companion = OemOrderFragment.Companion;
                    pp.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    pp.Intrinsics.checkNotNullParameter(switchView, "$switch");
                    // isUpdating is true only while setChecked runs, so code reading the flag can
                    // tell this programmatic change apart from a user toggle.
                    fragment.isUpdating = true;
                    pp.Intrinsics.checkNotNullExpressionValue(checked, "it");
                    switchView.setChecked(checked);
                    fragment.isUpdating = false;
                    return;
                }
            case 9:
                {
                    app.account2.AccountFragment fragment = (app.account2.AccountFragment) c;
                    View view = (View) d;
                    Service service = (Service) o;
                    int requestCode = app.account2.AccountFragment.requestCode;
                    pp.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    pp.Intrinsics.checkNotNullParameter(view, "$view");
                    fragment.updateView(view);
                    return;
                }
            case 10:
                {
                    View view = (DownloadedExpandedView) c;
                    DownloadedView.DownloadsAdapter adapter = (DownloadedView.DownloadsAdapter) d;
                    List list = (List) o;
                    int spanCount = DownloadedExpandedView.spanCount;
                    pp.Intrinsics.checkNotNullParameter(view, "this$0");
                    pp.Intrinsics.checkNotNullParameter(adapter, "$adapter");
                    // With an empty list the placeholder is shown (0 is View.VISIBLE) and the
                    // recycler hidden, and the adapter keeps whatever items it held before.
                    if (list.isEmpty()) {
                        view.findViewById(com.pacificmagazines.newidea.R.id.downloads_placeholder).setVisibility(0);
                        ((RecyclerView) view.findViewById(com.pacificmagazines.newidea.R.id.downloads_recycler_view))
                                .setVisibility(8);
                    } else {
                        // The adapter's list is replaced and fully refreshed before the recycler
                        // is made visible.
                        adapter.items = list;
                        adapter.notifyDataSetChanged();
                        view.findViewById(com.pacificmagazines.newidea.R.id.downloads_placeholder).setVisibility(8);
                        ((RecyclerView) view.findViewById(com.pacificmagazines.newidea.R.id.downloads_recycler_view))
                                .setVisibility(0);
                    }
                    return;
                }
            case 11:
                {
                    app.catalog2.HomeContentRepository repository = (app.catalog2.HomeContentRepository) c;
                    kotlin.jvm.functions.Function1 loadCompletion = (kotlin.jvm.functions.Function1) d;
                    List list = (List) o;
                    pp.Intrinsics.checkNotNullParameter(repository, "this$0");
                    pp.Intrinsics.checkNotNullParameter(loadCompletion, "$loadCompletion");
                    // Same pattern as case 4: the new state is stored in the repository field
                    // first and then passed to the completion.
                    loadCompletion.invoke(repository.state = LoadState.withData(repository.state, list, false, 2, null));
                    return;
                }
            case 12:
                {
                    ArticleSearchViewModel viewModel = (ArticleSearchViewModel) c;
                    kotlin.jvm.functions.Function1 completion = (kotlin.jvm.functions.Function1) d;
                    Throwable e = (Throwable) o;
                    pp.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    pp.Intrinsics.checkNotNullParameter(completion, "$completion");
                    LoadState<List<app.search.Suggestion>> suggestionsState = viewModel.suggestionsState;
                    String message = e.getMessage();
                    // A Throwable without a message produces an empty error string instead of
                    // null.
                    completion.invoke(viewModel.suggestionsState = LoadState.withError(suggestionsState,
                            message == null ? "" : message, false, null, false, 12, null));
                    return;
                }
            case 13:
                {
                    ArticleSearchViewModel viewModel = (ArticleSearchViewModel) c;
                    LoadState.Loading loading = (LoadState.Loading) d;
                    Throwable e = (Throwable) o;
                    pp.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    // The error is applied only while search results still hold the exact Loading
                    // state captured for this request, so a newer search's state is never
                    // overwritten by an older request's failure.
                    if (pp.Intrinsics.areEqual(viewModel.searchResults.d(), loading)) {
                        androidx.lifecycle.v_2<LoadState<ArticlesSearchResult>> searchState = viewModel.searchResults;
                        String string = app.component2.AppContainer.getInstance().context
                                .getString(com.pacificmagazines.newidea.R.string.error_contacting_server);
                        pp.Intrinsics.checkNotNullExpressionValue(string,
                                "getInstance().context.ge\u2026.error_contacting_server)");
                        // The error text comes from the app context's string resource and not from
                        // the exception.
                        searchState.k(new LoadState.Error<>(string, true, null, false, 28));
                    }
                    return;
                }
            case 14:
                {
                    PublicationViewModel viewModel = (PublicationViewModel) c;
                    List latestIssues = (List) d;
                    Pair pair = (Pair) o;
                    pp.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    pp.Intrinsics.checkNotNullParameter(latestIssues, "$latestIssues");
                    // The emitted pair carries the primary issues as its first element and the
                    // secondary issues as its second.
                    List first = (List) pair.getFirst();
                    List second = (List) pair.getSecond();
                    viewModel.primaryIssues.l(first);
                    viewModel.secondaryIssues.l(second);
                    // A refresh is started with a task built from the view model and the captured
                    // latest issues, after both lists have been published.
                    viewModel.refreshRepositories(new app.hub.LatestIssuesTask(viewModel, latestIssues));
                    return;
                }
            case 15:
                {
                    SearchViewModel2 viewModel = (SearchViewModel2) c;
                    String query = (String) d;
                    BookPagedResult result = (BookPagedResult) o;
                    pp.Intrinsics.checkNotNullParameter(viewModel, "this$0");
                    pp.Intrinsics.checkNotNullParameter(query, "$query");
                    // The query is copied through a char array, so the stored query is a new
                    // String equal to the captured one.
                    char[] chars = query.toCharArray();
                    pp.Intrinsics.checkNotNullExpressionValue(chars, "this as java.lang.String).toCharArray()");
                    viewModel.query = new String(chars);
                    androidx.lifecycle.MutableLiveData booksState = viewModel.booksState;
                    if ((LoadState) booksState.getValue() != null) {
                        List list = result.getItems();
                        // hasMore is true exactly when the result has a next page; for example a
                        // null next page gives false.
                        boolean hasMore = result.getNextPage() == null ? false : hasNextPage;
                        success = new LoadState.Success<>(list, hasMore);
                    }
                    // When the LiveData held no state before, success is still null here and null
                    // is what gets stored.
                    booksState.setValue(success);
                    // The next page is stored even when it is null.
                    viewModel.nextPage = result.getNextPage();
                    return;
                }
            case 16:
                {
                    ArticleDetailsView view = (ArticleDetailsView) c;
                    flow.FlowTitles.FlowTitle flowTitle = (flow.FlowTitles.FlowTitle) d;
                    Throwable e = (Throwable) o;
                    ColorDrawable drawable = ArticleDetailsView.transparentDrawable;
                    Objects.requireNonNull(view);
                    Boolean value = Boolean.FALSE;
                    // On a flow load failure the flow state is set to a finished Success holding
                    // false.
                    LoadState.Success state = new LoadState.Success<>(value, false);
                    view.flowState.update(state, view.article);
                    HashMap map = view.flowStates;
                    String key = view.article.getKey();
                    String id = flowTitle.code;
                    // The same state is cached under the pair of article key and flow code, so
                    // this article and flow pair later reads as loaded with value false.
                    map.put(new Pair<>(key, id), state);
                    // The dialog uses the connection error string as its title and the exception
                    // message as its body.
                    view.getUserNotification()
                            .createDialog(view.getContext(),
                            view.getContext().getResources()
                            .getString(com.pacificmagazines.newidea.R.string.error_connection), e.getMessage()).show();
                    return;
                }
            case 17:
                {
                    AddCommentView view = (AddCommentView) c;
                    String imagePath = (String) d;
                    JsonElement element = (JsonElement) o;
                    // The handler message is sent before the attachment is parsed.
                    view.handler.sendEmptyMessage(200005);
                    model.CommentAttachment image = model.CommentAttachment.fromJson(element.getAsJsonObject());
                    view.attachments.add(image);
                    // An attachment has just been added, so the size is at least 1 here and the
                    // layout is made visible with 0.
                    view.attachmentsLayout.setVisibility(view.attachments.size() > 0 ? 0 : gone);
                    ImageView imageView = view.createPreview(image, view.attachmentsLayout);
                    view.setupPreview(imageView);
                    // The preview image is loaded from the second element of the pair that
                    // UriUtils.parse returns for the captured image path.
                    com.bumptech.glide.c_2.e(imageView.getContext()).s((String) rk.UriUtils.parse(imagePath).second)
                            .R(imageView);
                    return;
                }
            case 18:
                {
                    tk.VoteControl voteControl = (tk.VoteControl) c;
                    articles.Article article = (articles.Article) d;
                    fk.VoteUpdate update = (fk.VoteUpdate) o;
                    Objects.requireNonNull(voteControl);
                    // Updates for other articles are ignored; a matching update must carry at
                    // least three vote counts.
                    if (article.getId().equals(update.articleId)) {
                        int[] votes = update.votes;
                        article.setVotes(votes[0], votes[1], votes[2]);
                        voteControl.refresh();
                    }
                    return;
                }
            case 19:
                // Forwards the captured autocomplete view, the captured query text and the emitted
                // suggestions to a static handler.
                SearchAutoComplete.onSuggestionsLoaded((SearchAutoComplete) c, (CharSequence) d,
                        (hl.SearchSuggestions) o);
                return;
            case 20:
                {
                    hl.IssueSearchFragment fragment = (hl.IssueSearchFragment) c;
                    IssueInfo issueInfo = (IssueInfo) d;
                    common.OptionalValue result = (common.OptionalValue) o;
                    int requestCode = hl.IssueSearchFragment.requestCode;
                    Objects.requireNonNull(fragment);
                    // An empty optional result does nothing.
                    IssueInfo found = (IssueInfo) result.value;
                    if (found != null) {
                        // Issues with articles open search scoped to the captured issue; the
                        // intent uses the captured issue's title and cid rather than the looked-up
                        // one.
                        if (found.articleCount > 0) {
                            Intent intent = new Intent();
                            intent.putExtra("initial_query", issueInfo.title);
                            intent.putExtra("issue_cid", issueInfo.cid);
                            intent.putExtra("requestForResult", 511);
                            app.component2.AppContainer.getInstance().getNavigator()
                                    .openSearch(navigation.ActivityTracker.routerForSearch(fragment.getHostActivity()), intent);
                        } else {
                            Locale locale = Locale.US;
                            // Issues without articles open the issue itself, with its date
                            // formatted as year, month and day digits with no separators under
                            // Locale.US, so the digits do not depend on the device locale.
                            String date = new SimpleDateFormat("yyyyMMdd", locale).format(found.issueDate);
                            app.component2.AppContainer.getInstance().getNavigator().openIssue(
                                    navigation.ActivityTracker.routerForIssue(fragment.getHostActivity()), found.cid, null,
                                    date, 511);
                        }
                    }
                    return;
                }
            // Handles every index not listed above by treating the emitted value as the toolbar's
            // new enabled flag.
            default:
                {
                    ReaderToolbar toolbar = (ReaderToolbar) c;
                    Runnable callback = (Runnable) d;
                    boolean booleanValue = (Boolean) o;
                    pp.Intrinsics.checkNotNullParameter(toolbar, "this$0");
                    toolbar.enabled = booleanValue;
                    toolbar.refresh();
                    // The captured callback is optional and runs only after the toolbar has
                    // refreshed.
                    if (callback != null) {
                        callback.run();
                    }
                    return;
                }
        }
    }

    /**
     * Maps the emitted value for an RxJava chain; the result is either a new reactive source or
     * the transformed input, depending on b.
     */
    @Override
    public Object apply(Object o) {
        switch (b) {
            case 0:
                {
                    List skuList = (List) c;
                    billing.BillingManager billingManager = (billing.BillingManager) d;
                    Boolean ignored = (Boolean) o;
                    pp.Intrinsics.checkNotNullParameter(skuList, "$skuList");
                    pp.Intrinsics.checkNotNullParameter(billingManager, "this$0");
                    // The emitted Boolean serves only as a trigger and its value is ignored.
                    pp.Intrinsics.checkNotNullParameter(ignored, "<anonymous parameter 0>");
                    r5.BillingTask task = new r5.BillingTask(skuList, billingManager, 3);
                    // Wraps a billing task for the captured SKU list in a Single, so the work
                    // starts only when something subscribes.
                    return new io.reactivex.internal.operators.single.SingleCreate<>(task);
                }
            case 1:
                {
                    app.feed.ArticleFeedLoader loader = (app.feed.ArticleFeedLoader) c;
                    JsonArray items = (JsonArray) d;
                    JsonElement element = (JsonElement) o;
                    Objects.requireNonNull(loader);
                    // Fill in missing article data of the feed items from the returned articles
                    JsonElement articles = element.getAsJsonObject().get("Articles");
                    // The response object must contain an Articles member; when it is not an
                    // array, or is an empty array, the items pass through unchanged.
                    if (articles.isJsonArray()) {
                        JsonArray articlesArray = articles.getAsJsonArray();
                        if (articlesArray.size() > 0) {
                            // Articles are indexed by their Id string; if two articles share an
                            // Id, the later one wins.
                            HashMap map = new HashMap<>(articlesArray.size());
                            for (JsonElement article : articlesArray) {
                                map.put(article.getAsJsonObject().get("Id").getAsString(), article);
                            }
                            for (JsonElement item : items) {
                                JsonObject itemObject = item.getAsJsonObject();
                                // Feed items may use either Id or id and Type or type; the
                                // capitalised key is used when both are present.
                                String id = itemObject.get(itemObject.has("Id") ? "Id" : "id").getAsString();
                                String typeKey = "Type";
                                if (!itemObject.has("Type")) {
                                    typeKey = "type";
                                }
                                // Only type 1 items with no Data, or a JSON null Data, get the
                                // matching article attached; for example an item with Id a1 and
                                // Type 1 receives the article whose Id is a1, while items that
                                // already have Data keep it.
                                if (itemObject.get(typeKey).getAsInt() == 1
                                        && (!itemObject.has("Data") || itemObject.get("Data").isJsonNull())
                                        && map.containsKey(id)) {
                                    itemObject.add("Data", (JsonElement) map.get(id));
                                }
                            }
                        }
                    }
                    // The merged items are processed and then returned as the mapped value, so
                    // downstream operators receive the same mutated array.
                    loader.processItems(items, 1, 0);
                    return items;
                }
            // Reached by the two-argument constructor, which sets b to 2, so the feed is in d and
            // the items in c.
            default:
                {
                    SocialProfileFeed feed = (SocialProfileFeed) d;
                    List items = (List) c;
                    List list = (List) o;
                    Objects.requireNonNull(feed);
                    io.reactivex.Observable single;
                    // Offline, the emitted list is passed straight through; online, a feed task
                    // runs on the RxJava io scheduler.
                    if (!NetworkUtils.isNetworkConnected()) {
                        single = io.reactivex.Observable.just(list);
                    } else {
                        SocialFeedTask task = new SocialFeedTask(feed, items, list, 0);
                        single = new io.reactivex.internal.operators.observable.ObservableFromCallable<>(task).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    }
                    return single;
                }
        }
    }

    /**
     * Fills the captured map with the returned SKU details and completes the captured Single with
     * it; the billing result itself is not inspected.
     */
    @Override
    public void onSkuDetailsResponse(com.android.billingclient.api.BillingResult response, List list) {
        co.w_2 emitter = (co.w_2) c;
        Map skuInfoList = (Map) d;
        pp.Intrinsics.checkNotNullParameter(emitter, "$it");
        pp.Intrinsics.checkNotNullParameter(skuInfoList, "$skuInfoList");
        pp.Intrinsics.checkNotNullParameter(response, "<anonymous parameter 0>");
        // Each product is stored under its product id, so a repeated id keeps only the last entry.
        for (o3.SkuInfo product : (ArrayList<o3.SkuInfo>) list) {
            String productId = product.productId;
            pp.Intrinsics.checkNotNullExpressionValue(productId, "product.productId");
            skuInfoList.put(productId, product);
        }
        ((io.reactivex.SingleEmitter) emitter).onSuccess(skuInfoList);
    }

    /**
     * Builds a vote control for the captured article on the clicked view, using the vote listener
     * of the menu item's owner.
     */
    @Override
    public void perform(View view) {
        app.articlemenu.ArticleMenuPopup.VoteControlItem item = (app.articlemenu.ArticleMenuPopup.VoteControlItem) c;
        articles.Article article = (articles.Article) d;
        new tk.VoteControl(article, view, item.owner().voteListener, true, true);
    }

    /**
     * Forwards the dismissal flag to the order request's completion, then clears the delegate's
     * dismiss listener.
     */
    @Override
    public void onDismissed(boolean dismissed) {
        app.navigation.NavEvent.StartOrder request = (app.navigation.NavEvent.StartOrder) c;
        th.OrderFlowDelegate delegate = (th.OrderFlowDelegate) d;
        th.OrderFlowDelegate.Companion companion = th.OrderFlowDelegate.Companion;
        pp.Intrinsics.checkNotNullParameter(request, "$request");
        pp.Intrinsics.checkNotNullParameter(delegate, "this$0");
        // The completion runs before the listener field is cleared.
        request.completion.invoke(dismissed);
        delegate.dismissListener = null;
    }

    /**
     * Receives a catalog sync event and a possible error; the error is not read.
     */
    @Override
    public void o(Object o, Object o1) {
        app.reader.newspaper.CatalogSync catalogSync = (app.reader.newspaper.CatalogSync) c;
        ServiceSubscriptionViewModel viewModel = (ServiceSubscriptionViewModel) d;
        events.CatalogSyncEvent event = (events.CatalogSyncEvent) o;
        Throwable e = (Throwable) o1;
        pp.Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // Reacts only when the event's sync is the captured one; a null event compares as null and
        // does not match a non-null sync.
        if (pp.Intrinsics.areEqual(event != null ? event.sync : null, catalogSync)) {
            // The loading flag is cleared before the refresh starts.
            viewModel.loadingState.setValue(Boolean.FALSE);
            viewModel.refresh();
        }
    }

    /**
     * Handles a popup menu action chosen by b; the which argument is never read.
     */
    @Override
    public void onAction(int which) {
        int index = b;
        // Starting position for the one-based scan in the default case.
        int position = 1;
        int checkedItem = 0;
        switch (index) {
            case 2:
                {
                    app.dispatch2.BaseActivity activity = (app.dispatch2.BaseActivity) c;
                    ActionPopup popup = (ActionPopup) d;
                    Class lastActivityClass = app.dispatch2.BaseActivity.lastActivityClass;
                    Objects.requireNonNull(activity);
                    // The popup is dismissed first, then a themed single-choice dialog offers the
                    // sleep timeout options with the current index preselected.
                    popup.dismiss();
                    androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity,
                            com.pacificmagazines.newidea.R.style.Theme_Pressreader_Info_Dialog_Alert);
                    builder.j(com.pacificmagazines.newidea.R.string.postpone_sleep);
                    builder.i(app.component2.AppContainer.getInstance().getUserSettings().getSleepTimeoutTitles(),
                            app.component2.AppContainer.getInstance().getUserSettings().getSleepTimeoutIndex(),
                            new app.dispatch2.ChoiceListener(activity, 0));
                    builder.d(com.pacificmagazines.newidea.R.string.btn_cancel, app.dispatch2.DismissClickListener.dismissAction0);
                    builder.a().show();
                    return;
                }
            case 3:
                {
                    NewspaperView newspaperView = (NewspaperView) c;
                    ActionPopup popup = (ActionPopup) d;
                    String tag = NewspaperView.TAG;
                    newspaperView.dismissPopup(popup);
                    app.settings.HighlightSettings settings = newspaperView.highlightSettings;
                    // Inverts the full-screen highlight flag in memory and persists the new value
                    // under show_highlight_full_screen.
                    boolean fullScreen = settings.fullScreenHighlight = !settings.fullScreenHighlight;
                    settings.preferences.edit().putBoolean("show_highlight_full_screen", fullScreen).apply();
                    View view = newspaperView.getPageView();
                    // The page view may be absent, and only an existing one is redrawn to show the
                    // new highlight mode.
                    if (view != null) {
                        view.invalidate();
                    }
                    return;
                }
            default:
                {
                    ActionPopup popup = (ActionPopup) c;
                    Fragment fragment = (app.handlers.MyLibraryFragment) d;
                    app.handlers.MyLibraryFragment.Companion companion = app.handlers.MyLibraryFragment.Companion;
                    pp.Intrinsics.checkNotNullParameter(fragment, "this$0");
                    popup.dismiss();
                    FragmentActivity activity = fragment.getActivity();
                    // With no host activity, the popup is dismissed but no dialog is shown.
                    if (activity != null) {
                        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(activity,
                                com.pacificmagazines.newidea.R.style.Theme_Pressreader_Dark_Dialog_Alert);
                        builder.j(com.pacificmagazines.newidea.R.string.pref_cleanup);
                        androidx.appcompat.widget.h_2 options = new androidx.appcompat.widget.h_2();
                        CharSequence[] titles = (CharSequence[]) (String[]) options.c;
                        int current = app.component2.AppContainer.getInstance().getUserSettings().getCleanupPeriod();
                        int[] values = (int[]) options.b;
                        // The scan stops at the first cleanup value equal to the stored period;
                        // with no match checkedItem stays 0.
                        for (int value : values) {
                            if (value == current) {
                                checkedItem = position;
                                break;
                            }
                            position++;
                        }
                        builder.i(titles, checkedItem, new app.dispatch2.ChoiceListener(options, 5));
                        builder.d(com.pacificmagazines.newidea.R.string.btn_cancel,
                                app.dispatch2.DismissClickListener.dismissAction4);
                        builder.l();
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Used for the social feed mapping: fixes b at 2 so apply reaches its default case, and stores
     * the feed in d and the items in c, the reverse of the general constructor's order.
     */
    public f_2(SocialProfileFeed feed, List items) {
        b = 2;
        d = feed;
        c = items;
    }

    /**
     * Runs as a datatransport critical section, recording the captured events as successfully
     * uploaded; there is no result, so it returns null.
     */
    @Override
    public Object execute() {
        app.callbacks.EventUploader uploader = (app.callbacks.EventUploader) c;
        Iterable events = (Iterable) d;
        uploader.eventStore.recordSuccess(events);
        return null;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The in-app message view takes the window insets once (as the Braze wrapper does).
        if (insets == null) return new WindowInsetsCompat((WindowInsetsCompat) null);
        // Insets are applied only when c is an in-app message view.
        com.braze.ui.inappmessage.views.IInAppMessageView messageView = c instanceof com.braze.ui.inappmessage.views.IInAppMessageView ? (com.braze.ui.inappmessage.views.IInAppMessageView) c : null;
        // The view's own flag guards against applying insets twice.
        if (messageView != null && !messageView.getHasAppliedWindowInsets()) messageView.applyWindowInsets(insets);
        // The insets are returned as received, so they are not consumed here.
        return insets;
    }

    /**
     * Loads newspapers for the captured filter, passing the emitter to the repository, and then
     * completes the Single with the loaded list.
     */
    @Override
    public void l(co.w_2 emitter) {
        List<IssueInfo> list = ((app.reader.newspaper.NewspaperRepository) c).loadNewspapers((NewspaperFilter) d, emitter);
        ((io.reactivex.SingleEmitter) emitter).onSuccess(list);
    }
}
