/*
 * Routes callbacks from many listener, consumer and task interfaces to a single target object,
 * with the int kind given at construction choosing the behaviour. Each interface method casts
 * target to the type it expects. The methods with several behaviours (combine, matches, accept,
 * onCancel and onOptionSelected) first switch on kind. A router therefore has to be built with a
 * target whose type fits both the kind and the method its caller invokes, or the cast throws
 * ClassCastException. The router keeps no state of its own beyond its two final fields, and every
 * change it makes is written to the target or to objects reached from it.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ActionRunner;
import app.api.CollectionsApi;
import app.api.SubscriptionApi;
import app.articlelist.ArticleListBase;
import app.articlelist.ArticleListFragment;
import app.articlelist.ArticleListPresenter;
import app.articlemenu.ArticleMenuPopup;
import app.articles.ArticleItem;
import app.articles.HomeFeedItem;
import app.articles.IssueItem;
import app.auth.DeviceAuthorizer;
import app.auth2.AuthResult;
import app.auth2.BooleanFlag;
import app.auth2.ErrorDialogBase;
import app.auth2.NetworkUtils;
import app.auth2.OrderHelper;
import app.auth2.ProgressController;
import app.auth2.ArticleInfo;
import bus.EventBus;
import app.catalog2.CatalogCallback;
import cache.CollectionsCache;
import app.collections.sync.CollectionsSyncHandler;
import app.collections.ui.CollectionsAdapter;
import app.comments.theme.ThemeColors;
import app.component2.AppContainer;
import app.dialogs.CollectionsDialog;
import app.dialogs.TextOptionsSheet;
import app.dispatch3.TopicRequest;
import app.download.Edition;
import app.editions.archive.ArchivedEdition;
import app.editions.local.LocalEdition;
import app.events.CollectionsUpdatedEvent;
import app.events.EditionEvent;
import app.events.ItemEvent;
import events.LoginEvent;
import events.ServiceEvent;
import app.events.StateEvent;
import app.firebase.ResultListener;
import app.firebase.TaskContinuation;
import app.firebase.TaskHandler;
import com.google.android.gms.tasks.Task;
import app.firebase.TopicSubscriber;
import app.homefeed.HomeFeedHolder;
import app.hub.PublicationViewModel;
import app.listeners.Combiner;
import io.reactivex.functions.Consumer;
import app.listeners.Matcher;
import app.lists.ListHolder;
import app.lists.ListLoader;
import app.menu.MenuItem2;
import app.navigation.NavigationRouter;
import app.options.OptionsMenu;
import payment.ui.PaymentOptionsFragment;
import app.publications.hub.PublicationsHubFragment;
import app.radio.RadioCallbackRouter;
import app.radio.RadioEvent;
import app.radio.RadioState;
import app.radio.RadioViewModel;
import app.radio.model.ArticleKind;
import app.radio.selection.ArticleSelection;
import app.reader.newspaper.CatalogSync;
import app.registry.PendingRegistrar;
import app.registry.Registrar;
import app.registry.Registration;
import app.registry.store.RegistryStore;
import app.render.RenderListener;
import app.toasts.ErrorToastHandler;
import navigation.ActivityTracker;
import app.update.UpdateInfo;
import app.userstate.UserStateHandler;
import app.auth2.ValueHolder;

import colors.ColorFilterFactory;

import compat.ResourceHelper;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonElement;
import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.flow.base.FlowFragment;
import com.evsanor.pressreader.android.newspaperview.BaseRenderView;
import com.evsanor.pressreader.android.oem.Main;
import com.evsanor.pressreader.android.reading.nativeflow.ArticleDetailsView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;
import com.evsanor.pressreader.android.v2.thumbnail.view.MyLibraryListItemView;
import com.pacificmagazines.newidea.R;
import com.twitter.sdk.android.tweetcomposer.internal.util.ObservableScrollView;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import operators.CreateSource;

import io.reactivex.schedulers.Schedulers;

import search.SearchViewModel;

import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import io.reactivex.disposables.Disposable;

import com.evsanor.pressreader.android.newspaperview.BaseRenderView.RenderCallback;
import io.reactivex.MaybeEmitter;
import io.reactivex.Single;
import tasks.ValueSupplier;

import account.details.CallbackDispatcher;

public final class CallbackRouter implements RenderListener, Registrar, TaskContinuation, TopicSubscriber, ResultListener, ErrorDialogBase.Listener, Matcher, Combiner, Consumer, ValueSupplier, MenuItem2.Listener, OptionsMenu.Listener, ObservableScrollView.a_2, OrderHelper.DismissListener {

    /**
     * Selects the branch inside the multi-behaviour methods; a value with no matching case falls
     * to each switch's default branch.
     */
    public final int kind;
    /**
     * Receiver of every callback, typed only as Object and cast on each call to the type that the
     * method and kind require.
     */
    public final Object target;

    /**
     * Nothing is validated here, so a target and kind that do not fit each other only fail when a
     * callback fires.
     */
    public CallbackRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void setRenderListener(RenderCallback renderCallback) {
        // Overwrites the holder's listener field, so the previously set callback, if any, is no
        // longer reached through the holder.
        BaseRenderView.RenderHolder renderHolder = (BaseRenderView.RenderHolder) target;
        renderHolder.renderListener = renderCallback;
    }

    @Override
    public void register(Registration registration) {
        // The store itself is the lock, so the pending check, the recording and the forwarding
        // happen as one step against any other code that synchronizes on the same store.
        RegistryStore registryStore = (RegistryStore) target;
        synchronized (registryStore) {
            // Registrations made while the registrar is still pending are remembered for later
            if (registryStore.registrar instanceof PendingRegistrar) {
                registryStore.pendingRegistrations.add(registration);
            }
            // Every registration is forwarded whether or not it was also recorded as pending.
            registryStore.registrar.register(registration);
        }
    }

    @Override
    public Object getValue() {
        // Each call reads the holder afresh, so callers see whatever value the holder has at that
        // moment.
        ValueHolder valueHolder = (ValueHolder) target;
        return valueHolder.get();
    }

    @Override
    public Task subscribeToTopic(Object value) {
        // The topic name comes from target, so one router serves one topic; value must be a
        // TopicRequest or the cast throws.
        String topic = (String) target;
        TopicRequest request = (TopicRequest) value;
        // The returned Task is the messaging client's own, so completion and failure are reported
        // through it and not here.
        return FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
    }

    /**
     * Finishes a hand-built Maybe: success with the fetched status when one exists, otherwise
     * plain completion.
     */
    public void emitResult(MaybeEmitter emitter) {
        Service service = (Service) target;
        ArticleInfo status = SubscriptionApi.fetchSubscriptionStatus(service);
        // Emits the status when there is one, then completes, unless the emitter is already disposed
        if (status != null) {
            CreateSource.Emitter createEmitter = (CreateSource.Emitter) emitter;
            Object current = createEmitter.get();
            DisposableHelper disposed = DisposableHelper.DISPOSED;
            // Reading DISPOSED means the downstream has already cancelled or been terminated, so
            // nothing is delivered.
            if (current != disposed) {
                // getAndSet makes the swap to DISPOSED atomic, so when two threads race, only the
                // one that still sees a live value delivers a terminal signal.
                Disposable previous = (Disposable) createEmitter.getAndSet(disposed);
                if (previous != disposed) {
                    try {
                        createEmitter.observer.onSuccess(status);
                    } finally {
                        if (previous != null) {
                            previous.dispose();
                        }
                    }
                }
            }
        }
        // After a success the emitter already holds DISPOSED, so this block does nothing; for
        // example, a non-null status gives one onSuccess and no onComplete, while a null status
        // gives only onComplete.
        CreateSource.Emitter createEmitter = (CreateSource.Emitter) emitter;
        Object current = createEmitter.get();
        DisposableHelper disposed = DisposableHelper.DISPOSED;
        if (current != disposed) {
            Disposable previous = (Disposable) createEmitter.getAndSet(disposed);
            if (previous != disposed) {
                try {
                    createEmitter.observer.onComplete();
                } finally {
                    if (previous != null) {
                        previous.dispose();
                    }
                }
            }
        }
    }

    @Override
    public Object onTaskComplete(Task task) {
        final TaskHandler taskHandler = (TaskHandler) target;

        if (task.isSuccessful()) {
            taskHandler.handleResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task that carries no exception throws NullPointerException here and
            // handleError is not called.
            Objects.requireNonNull(exception);
            taskHandler.handleError(exception);
        }
        return null;
    }

    @Override
    public Object combine(Object value, Object value2) {
        switch (kind) {
            case 6: {
                CatalogSync catalogSync = (CatalogSync) target;
                List list = (List) value;
                // Only the second list goes to the catalog sync; the first list is returned
                // unchanged as the combined value.
                catalogSync.updateItems((List) value2);
                return list;
            }
            default: {
                final ListHolder listHolder = (ListLoader.Holder) target;
                final List cachedItems = (List) value;
                final List items = (List) value2;
                // Cached items win. For example, cached [a] and fresh [b, c] give [a], while
                // cached [] or null and fresh [b, c] give [b, c].
                listHolder.state.items = cachedItems;
                if (cachedItems == null || cachedItems.isEmpty()) {
                    listHolder.state.items = items;
                }
                // The holder is returned, not a list, so downstream receives the whole loader
                // state.
                return listHolder;
            }
        }
    }

    @Override
    public boolean matches(Object obj) {
        switch (kind) {
            case 11: {
                NavigationRouter router = (NavigationRouter) target;
                LoginEvent loginEvent = (LoginEvent) obj;
                // These Kotlin null checks throw NullPointerException naming the parameter if the
                // target or the event is null.
                Intrinsics.checkNotNullParameter(router, "this$0");
                Intrinsics.checkNotNullParameter(loginEvent, "e");
                // A router with no current service accepts every login event; otherwise only a
                // login for the same service id passes.
                return router.getState().service == null || Intrinsics.areEqual(loginEvent.service.getId(), router.getState().service.getId());
            }
            case 12: {
                PaymentOptionsFragment fragment = (PaymentOptionsFragment) target;
                LoginEvent loginEvent = (LoginEvent) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(loginEvent, "e");
                GetIssuesResponse issuesResponse = fragment.issuesResponse;
                String str = null;
                // Without an issues response, or without a service inside it, every login event
                // passes; otherwise the service ids must match.
                if ((issuesResponse == null ? null : issuesResponse.service) != null) {
                    String id = loginEvent.service.getId();
                    GetIssuesResponse issuesResponse2 = fragment.issuesResponse;
                    if (issuesResponse2 != null) {
                        Service service = issuesResponse2.service;
                        if (service != null) {
                            str = service.getId();
                        }
                    }
                    return Intrinsics.areEqual(id, str);
                }
                return true;
            }
            case 17: {
                ArticleListPresenter presenter = (ArticleListPresenter) target;
                EditionEvent editionEvent = (EditionEvent) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");
                Intrinsics.checkNotNullParameter(editionEvent, "event");
                Edition item = editionEvent.value;
                // Local and archived editions match on cid alone. Any other edition must also have
                // the same issue date; for example, the same cid with a different date matches a
                // LocalEdition but not a plain Edition.
                return item instanceof LocalEdition == true || item instanceof ArchivedEdition
                        ? Intrinsics.areEqual(item.getCid(), presenter.currentEdition.getCid()) :
                        Intrinsics.areEqual(item.getCid(), presenter.currentEdition.getCid())
                                && Intrinsics.areEqual(editionEvent.value.getIssueDate(), presenter.currentEdition.getIssueDate());
            }
            default: {
                ArticleListBase fragment = (ArticleListFragment) target;
                ItemEvent itemEvent = (ItemEvent) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(itemEvent, "e");
                Edition item = itemEvent.value;
                Intrinsics.checkNotNullParameter(item, "item");
                // Both the cid and the issue date must equal those of the fragment's current
                // edition; a different issue of the same title does not match.
                return Intrinsics.areEqual(fragment.currentEdition.getCid(), item.getCid())
                        && Intrinsics.areEqual(fragment.currentEdition.getIssueDate(), item.getIssueDate());
            }
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0: {
                PublicationsHubFragment fragment = (PublicationsHubFragment) target;
                final LoginEvent loginEvent = (LoginEvent) value;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The view model is a late-initialized property: reading it before it is set
                // throws UninitializedPropertyAccessException instead of reloading.
                PublicationViewModel publicationViewModel = fragment.viewModel;
                PublicationViewModel publicationViewModel2 = null;
                if (publicationViewModel != null) {
                    publicationViewModel2 = publicationViewModel;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                }
                publicationViewModel2.loadLatestIssues();
                break;
            }
            case 1: {
                SearchViewModel searchViewModel = (SearchViewModel) target;
                ServiceEvent serviceEvent = (ServiceEvent) value;

                Intrinsics.checkNotNullParameter(searchViewModel, "this$0");
                // When there is no current service nothing changes; otherwise the search
                // parameters adopt it before any re-query.
                Service service = AppContainer.getInstance().getServices().getCurrent();
                if (service != null) {
                    searchViewModel.getParams().setService(service);
                    String query = searchViewModel.getParams().query;
                    // A null or empty query only updates the service and starts no fetch.
                    if (query != null && query.length() != 0) {
                        searchViewModel.repository.fetchResults(query);
                    }
                }
                break;
            }
            case 2: {
                app.hub.SearchViewModel hubSearchViewModel = (app.hub.SearchViewModel) target;
                ServiceEvent serviceEvent = (ServiceEvent) value;

                Intrinsics.checkNotNullParameter(hubSearchViewModel, "this$0");
                // Unlike case 1, this uses the preferred service and reruns the search with the
                // filter's query even when that query is empty.
                Service preferred = AppContainer.getInstance().getServices().getPreferred();
                if (preferred != null) {
                    hubSearchViewModel.paginator.filter.setService(preferred);
                    hubSearchViewModel.search(hubSearchViewModel.paginator.filter.query);
                }
                break;
            }
            case 3: {
                HomeFeedItem homeFeedItem = (HomeFeedItem) target;
                List list = (List) value;

                Intrinsics.checkNotNullParameter(homeFeedItem, "this$0");
                ArrayList radioArticles = homeFeedItem.radioArticles;
                // Throws if the emitted list is null; otherwise the articles are appended to those
                // already collected, not used to replace them.
                Intrinsics.checkNotNullExpressionValue(list, "radioArticles");
                radioArticles.addAll(list);
                break;
            }
            case 4: {
                ArticleItem articleItem = (ArticleItem) target;
                final AuthResult authResult = (AuthResult) value;

                Objects.requireNonNull(articleItem);
                Object bitmap = authResult.value;
                // A result with a null value is dropped, so subscribers to bitmapSubject only ever
                // see real bitmaps.
                if (bitmap != null) {
                    articleItem.bitmapSubject.emit((Bitmap) bitmap);
                }
                break;
            }
            case 5: {
                RadioViewModel radioViewModel = (RadioViewModel) target;
                ArticleSelection selection = (ArticleSelection) value;

                Objects.requireNonNull(radioViewModel);
                radioViewModel.currentArticle = selection.article;
                // The same article object serves as both the current article and the sections
                // provider.
                radioViewModel.sectionsProvider = selection.article;

                if (radioViewModel.currentArticle != null) {
                    // Gives the article a back-reference to the view model that now owns it.
                    radioViewModel.currentArticle.owner = radioViewModel;
                }
                // Defaults to a single article; issues and home feeds are detected by runtime
                // type, and IssueItem is tested first.
                ArticleKind articleKind = ArticleKind.SINGLE_ARTICLE;

                ArticleItem currentArticle = radioViewModel.currentArticle;
                if (currentArticle instanceof IssueItem) {
                    articleKind = ArticleKind.ISSUE;
                } else if (currentArticle instanceof HomeFeedItem) {
                    articleKind = ArticleKind.HOME_FEED;
                }
                // The type event and the Loaded state are emitted before the subscriptions below
                // start, so observers learn the radio type before any bitmap or data arrives.
                radioViewModel.emitEvent(new RadioEvent.RadioTypeDetected(articleKind.dataType));
                radioViewModel.emitRadioState(new RadioState.Loaded());
                if (radioViewModel.currentArticle != null) {
                    // Every subscription is added to the view model's disposables so that it is
                    // tied to the view model.
                    radioViewModel.disposables.add(radioViewModel.currentArticle.bitmapSubject.subscribe(new RadioCallbackRouter(radioViewModel, 0)));
                }
                ArticleItem currentArticle2 = radioViewModel.currentArticle;
                if (currentArticle2 != null) {
                    // The thumbnail and data sources are subscribed on the io scheduler, so their
                    // upstream work runs off the calling thread.
                    radioViewModel.disposables.add(currentArticle2.thumbnailSource.subscribeOn(Schedulers.io()).subscribe(new CallbackDispatcher(radioViewModel, currentArticle2, 11)));
                }
                ArticleItem currentArticle3 = radioViewModel.currentArticle;
                if (currentArticle3 != null) {
                    radioViewModel.disposables.add(currentArticle3.dataSource.subscribeOn(Schedulers.io()).subscribe(new CatalogCallback(radioViewModel, 7), new app.auth.CallbackDispatcher(radioViewModel, 9)));
                    return;
                }
                break;
            }
            case 6: {
                ArticleDetailsView detailsView = (ArticleDetailsView) target;
                LoginEvent loginEvent = (LoginEvent) value;
                Objects.requireNonNull(detailsView);
                // The edition is taken from the login event's service and rebound before any
                // content reload.
                detailsView.edition = loginEvent.service;
                detailsView.bindEdition(detailsView.viewModel.article);
                // Loading starts only if the view is ready; otherwise the new edition is bound and
                // nothing is fetched.
                if (detailsView.isReady()) {
                    detailsView.showLoading();
                    detailsView.loadContent();
                    return;
                }
                break;
            }
            case 7:
                ((androidx.lifecycle.v_2) target).l((StateEvent) value);
                break;

            case 8: {
                CommentsThreadView commentsThreadView = (CommentsThreadView) target;
                int[] colors = (int[]) value;

                // The progress dialog is dismissed before the theme is applied, even when the
                // adapter turns out to be empty.
                commentsThreadView.dismissProgressDialog();
                ThemeColors themeColors = commentsThreadView.commentsThread;
                Objects.requireNonNull(themeColors);
                // The array must hold at least three entries in this order: text, background,
                // divider; a shorter array throws ArrayIndexOutOfBoundsException.
                themeColors.textColor = colors[0];
                themeColors.backgroundColor = colors[1];
                themeColors.dividerColor = colors[2];
                RecyclerView.Adapter adapter = commentsThreadView.commentsList.getAdapter();
                // Only the first row is redrawn with the new colors, and only when the list has
                // any rows.
                if (adapter != null && adapter.getItemCount() > 0) {
                    adapter.notifyItemChanged(0);
                }
                break;
            }
            case 9: {
                CollectionsCache collectionsCache = (CollectionsCache) target;
                LoginEvent loginEvent = (LoginEvent) value;

                Objects.requireNonNull(collectionsCache);
                // Collections are fetched for the service in the login event, and on success they
                // are handed to the cache through the router's kind 3 branch.
                Single collections = CollectionsApi.fetchCollections(loginEvent.service);
                new SingleDoOnSuccess<>(collections, new RadioCallbackRouter(collectionsCache, 3)).subscribe();
                break;
            }
            case 10: {
                CollectionsDialog collectionsDialog = (CollectionsDialog) target;
                List list = (List) value;

                CollectionsAdapter collectionsAdapter = collectionsDialog.adapter;
                // The dialog's own filter runs before the adapter sees the list, so hidden
                // collections never reach it.
                List visibleItems = collectionsDialog.filterVisible(list);

                collectionsAdapter.setItems(visibleItems);
                collectionsAdapter.notifyDataSetChanged();
                // Content is shown only after the adapter has been notified, so it appears with
                // the new items.
                collectionsDialog.showContent();
                break;
            }
            case 11: {
                HomeFeedHolder homeFeedHolder = (HomeFeedHolder) target;
                Throwable th = (Throwable) value;

                homeFeedHolder.hideProgress();
                // No dialog is shown when no activity can be found from the item view's context;
                // progress is hidden either way.
                Activity activity = ActivityTracker.findActivity(homeFeedHolder.itemView.getContext());
                if (activity != null) {
                    String message = th.getMessage();
                    // A throwable without a message gives an error dialog with an empty body, not
                    // a null one.
                    if (message == null) {
                        message = "";
                    }
                    AppContainer.getInstance().getDialogs().create(activity, AppContainer.getInstance().context.getString(R.string.error_dialog_title), message).show();
                }
                break;
            }
            case 12: {
                CollectionsAdapter.ThumbnailHolder thumbnailHolder = (CollectionsAdapter.ThumbnailHolder) target;
                Bitmap bitmap = (Bitmap) value;
                ViewGroup.LayoutParams layoutParams = thumbnailHolder.thumbnail.getLayoutParams();
                // Keeps the bitmap's aspect ratio at the view's current height
                float scale = thumbnailHolder.thumbnail.getHeight() * 1.0F / bitmap.getHeight();
                // Example: a view 200 high and a 400×300 bitmap give scale 200/300 ≈ 0.667 and
                // width 266. A view not yet laid out, with height 0, gets width 0.
                layoutParams.width = (int) (scale * bitmap.getWidth());

                thumbnailHolder.thumbnail.setLayoutParams(layoutParams);
                thumbnailHolder.thumbnail.setImageBitmap(bitmap);
                break;
            }
            case 13: {
                CollectionsSyncHandler syncHandler = (CollectionsSyncHandler) target;
                JsonElement jsonElement = (JsonElement) value;
                // Expects a top-level object with a "collections" array; the cache is refreshed
                // from that array alone.
                syncHandler.cache.updateFrom(jsonElement.getAsJsonObject().getAsJsonArray("collections"));
                // The event carries the cache itself, so subscribers read the refreshed contents
                // from it.
                EventBus.DEFAULT.post(new CollectionsUpdatedEvent(syncHandler.cache));
                break;
            }
            case 14: {
                UserStateHandler userStateHandler = (UserStateHandler) target;
                BooleanFlag booleanFlag = (BooleanFlag) value;

                Intrinsics.checkNotNullParameter(userStateHandler, "this$0");
                // Any non-null flag re-emits the handler's current value, whatever the flag holds;
                // null emits nothing.
                if (booleanFlag != null) {
                    userStateHandler.subject.onNext(userStateHandler.getCurrentValue());
                    return;
                }
                break;
            }
            case 15: {
                MyLibraryListItemView itemView = (MyLibraryListItemView) target;
                Boolean bool = (Boolean) value;

                Intrinsics.checkNotNullParameter(itemView, "this$0");
                ImageView imageView = (ImageView) itemView.findViewById(R.id.thumbnail);
                View findViewById = itemView.findViewById(R.id.thumbnail_frame);
                // In selectable mode, selection controls both the frame background and a grey
                // tint, and deselecting clears both.
                if (itemView.selectable) {
                    Intrinsics.checkNotNullExpressionValue(bool, "isSelected");
                    if (bool.booleanValue()) {
                        findViewById.setBackground(ResourceHelper.Drawables.get(itemView.getContext(), R.drawable.downloaded_publication_bg_selected));

                        imageView.setColorFilter(ColorFilterFactory.create(ResourceHelper.Colors.get(itemView.getContext(), R.color.grey_3)), PorterDuff.Mode.MULTIPLY);

                        return;
                    } else {
                        findViewById.setBackground(null);
                        imageView.clearColorFilter();
                        return;
                    }
                }
                // Outside selectable mode only the thumbnail tint changes, green when selected,
                // and the frame background is not touched.
                Intrinsics.checkNotNullExpressionValue(bool, "isSelected");
                if (bool.booleanValue()) {
                    Context context = itemView.getContext();
                    imageView.setColorFilter(ColorFilterFactory.create(ResourceHelper.Colors.get(context, R.color.pressreader_main_green)), PorterDuff.Mode.MULTIPLY);
                    return;
                } else {
                    imageView.clearColorFilter();
                    return;
                }
            }
            case 16: {
                ArticleListPresenter presenter = (ArticleListPresenter) target;
                EditionEvent editionEvent = (EditionEvent) value;

                Intrinsics.checkNotNullParameter(presenter, "this$0");
                // The edition from the event is converted by the presenter and shown as a single
                // item.
                presenter.view.showItem(presenter.toItem(editionEvent.value));
                return;
            }
            case 17:
                // Duration 0 is Toast.LENGTH_SHORT; the incoming value is not read.
                Toast.makeText(((ErrorToastHandler) target).context, (int) R.string.error_network_error, 0).show();
                break;

            default:
                ((ActionRunner) target).execute();
                return;
        }
    }

    @Override
    public void onDismissed(boolean ready) {
        ArticleDetailsView detailsView = (ArticleDetailsView) target;
        Objects.requireNonNull(detailsView);
        if (ready) {
            detailsView.loadingView.setVisibility(View.GONE);
            detailsView.setUiVisible(true);
        }
    }

    @Override
    public void onSuccess(final Object o) {
        ProgressController progressController = (ProgressController) target;
        UpdateInfo info = (UpdateInfo) o;

        Intrinsics.checkNotNullParameter((Object) progressController, "this$0");
        // Asks only while connected, and at most once per ask interval
        if (NetworkUtils.isNetworkConnected() && (progressController.storage.preferences.getLong("update_version_last_time_ask",
                0L) == 0L || System.currentTimeMillis() - progressController.storage.preferences.getLong("update_version_last_time_ask",
                0L) > progressController.askInterval)
        ) {
            if (info.updateAvailability == 2) {
                // The ask time is saved before any dialog is picked, so the interval restarts even
                // if neither update type turns out to be allowed.
                progressController.storage.preferences.edit().putLong("update_version_last_time_ask", System.currentTimeMillis()).apply();
                // High priority prefers type 1 and falls back to type 0; lower priority depends on
                // how stale the client is.
                if (info.updatePriority > 3) {
                    if (info.isUpdateTypeAllowed(1)) {
                        progressController.showUpdateDialog(info, 1);
                    } else if (info.isUpdateTypeAllowed(0)) {
                        progressController.showUpdateDialog(info, 0);
                    }
                } else {
                    Integer clientVersionStalenessDays = info.clientVersionStalenessDays;
                    // Type 1 is chosen only when staleness is known, at least versionThreshold and
                    // type 1 is allowed. For example, 10 days against a threshold of 7 gives type
                    // 1, while an unknown staleness falls through to type 0 if that is allowed.
                    if (clientVersionStalenessDays == null || clientVersionStalenessDays.intValue() < progressController.versionThreshold || !info.isUpdateTypeAllowed(1)) {
                        if (info.isUpdateTypeAllowed(0)) {
                            progressController.showUpdateDialog(info, 0);
                            return;
                        }
                    } else {
                        progressController.showUpdateDialog(info, 1);
                    }
                }
            }
        }
    }

    @Override
    public void onCancel() {
        // Kind 5 releases the device authorizer; every other kind finishes the Main activity.
        if (kind != 5) {
            Main main = (Main) target;
            Intrinsics.checkNotNullParameter(main, "this$0");
            main.finish();
            return;
        }
        DeviceAuthorizer dialogController = (DeviceAuthorizer) target;
        // The busy flag is cleared before the listener is told, so the host sees an idle
        // authorizer; with no listener only the flag changes.
        dialogController.busy = false;
        if (dialogController.dialogListener != null) {
            dialogController.dialogListener.onHostFinish();
        }
    }

    @Override
    public void onOptionSelected(final int i) {
        // The selected index is not read. Kind 8 opens the text options sheet, and every other
        // kind dismisses the article popup.
        if (kind != 8) {
            ArticleMenuPopup menuPopup = (ArticleMenuPopup) target;
            menuPopup.dismiss();
            // The listener is told only after the popup has been dismissed.
            menuPopup.listener.onMenuDismissed();
            return;
        }
        FlowFragment flowFragment = (FlowFragment) target;
        Intrinsics.checkNotNullParameter(flowFragment, "this$0");
        // The sheet is shown before the options dialog is dismissed, using the fragment's context,
        // which requireContext needs to be attached.
        new TextOptionsSheet(flowFragment.requireContext()).show();
        flowFragment.getOptionsDialog().dismiss();
    }
}
