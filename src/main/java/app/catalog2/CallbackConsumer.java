/*
 * Routes one callback to one of fifteen branches, chosen by the integer id given at construction,
 * with the constructor's object as that branch's receiver. Each branch casts both the stored
 * target and the emitted value to the types it expects, so pairing an id with the wrong target or
 * value type fails with a ClassCastException inside accept. The branches cover repository cleanup
 * on logout, publication data loading, comment post results and errors, collection list display,
 * feed and adapter errors, popup masthead rendering, settings and toolbar updates, reading edition
 * changes, page bitmaps and article menu service requests.
 */
package app.catalog2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.evsanor.pressreader.android.reading.nativeflow.comments.AddCommentView;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;
import com.evsanor.pressreader.android.view.SelectableViewPage;
import com.pacificmagazines.newidea.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Objects;

import actions.ActionHandler;
import ralraro.RalraRoAdapter;
import app.articlemenu.ArticleMenuPresenter;
import bus.EventBus;
import app.dialogs.CollectionsDialog;
import app.dialogs.UserCollectionFilter;
import comments.CommentData;
import app.auth2.ArticleInfo;
import app.auth2.LoadState;
import app.auth2.OrderHelper;
import app.component2.AppContainer;
import app.download.Edition;
import events.LogoutEvent;
import events.OpenEvent;
import events.SessionEvent;
import events.ToggleEvent;
import feed.FeedViewHolder;
import dates.DateFormats;
import app.articlemenu.DispatchingConsumer;
import logging.Log2;
import menu.ArticleMenuData;
import popup.ArticlePopup;
import pp.d0_2;
import profile.ProfileChangedEvent;
import app.hub.PublicationViewModel;
import reading.ReadingPresenter;
import reading.ToolbarPresenter;
import settings.SettingsPresenter;
import navigation.ActivityTracker;

public final class CallbackConsumer implements fo.e_2 {
    /**
     * Selects the branch in accept: values 0 to 13 pick a case, and any other value falls to the
     * article-menu branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Receiver for the chosen branch; its runtime type must match what that branch casts it to.
     */
    public final /* synthetic */ Object f$0;

    @Override
    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                LatestIssuesRepository latestIssuesRepository = (LatestIssuesRepository) this.f$0;
                LogoutEvent logoutEvent = (LogoutEvent) obj;
                pp.i_2.f(latestIssuesRepository, "this$0");
                // The logout event's contents are never read, so any LogoutEvent triggers removal
                // of unsubscribed keys.
                latestIssuesRepository.removeUnsubscribedKeys();
                return;
            case 1:
                PublicationViewModel publicationViewModel = (PublicationViewModel) this.f$0;
                ArticleInfo articleInfo = (ArticleInfo) obj;
                pp.i_2.f(publicationViewModel, "this$0");
                OrderHelper.OrderState orderState = publicationViewModel.edition;
                // The loaded info is attached only when an edition order state exists, but
                // dataLoaded receives TRUE in both cases.
                if (orderState != null) {
                    orderState.serviceInfo = articleInfo;
                }
                publicationViewModel.dataLoaded.l(Boolean.TRUE);
                return;
            case 2:
                kotlin.jvm.internal.Ref.ObjectRef onCompleteCallback = (kotlin.jvm.internal.Ref.ObjectRef) this.f$0;
                LoadState loadState = (LoadState) obj;
                pp.i_2.f(onCompleteCallback, "$onCompleteCallback");
                if (d0_2.W(loadState)) {
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) onCompleteCallback.element;
                    if (function0 != null) {
                        function0.invoke();
                    }
                    // Clearing the holder after the callback runs means it fires at most once,
                    // even if later load states also pass the check.
                    onCompleteCallback.element = null;
                }
                return;
            case 3:
                ((androidx.lifecycle.v_2) this.f$0).l((SessionEvent) obj);
                return;
            case 4:
                AddCommentView addCommentView = (AddCommentView) this.f$0;
                CommentData received = (CommentData) obj;
                addCommentView.handler.sendEmptyMessage(200005);
                CommentData comment = addCommentView.comment;
                // A missing local comment throws NullPointerException here, before any field is
                // merged.
                Objects.requireNonNull(comment);
                comment.status = received.status;
                SimpleDateFormat dateFormat = DateFormats.defaultFormat;
                // Id, author and avatar keep the locally known value when it is non-empty and take
                // the server's value otherwise; every field after these is overwritten from the
                // received comment unconditionally.
                if (TextUtils.isEmpty(comment.id)) {
                    comment.id = received.id;
                }
                if (TextUtils.isEmpty(comment.author)) {
                    comment.author = received.author;
                }
                if (TextUtils.isEmpty(comment.avatarUrl)) {
                    comment.avatarUrl = received.avatarUrl;
                }
                comment.createdDate = received.createdDate;
                comment.edited = received.edited;
                comment.mine = received.mine;
                comment.count = received.count;
                comment.text = received.text;
                comment.parentId = received.parentId;
                // This message is sent only after all fields are merged, so its handler sees the
                // updated comment.
                addCommentView.handler.sendEmptyMessage(200001);
                return;
            case 5:
                BaseCommentsThreadView baseCommentsThreadView = (BaseCommentsThreadView) this.f$0;
                Throwable error = (Throwable) obj;
                int threadViewId = BaseCommentsThreadView.DEFAULT_ID;
                baseCommentsThreadView.dismissProgressDialog();
                String message = error.getMessage();
                // The server code for the per-issue bookmark limit is swapped for a localized
                // string; any other message is passed to the long toast (1 is Toast.LENGTH_LONG)
                // unchanged.
                if ("BookmarkLimitPerIssueExceeded".equals(message)) {
                    message = AppContainer.get().context.getResources().getString(R.string.error_bookmark_limit_per_issue_exceeded);
                }
                Toast.makeText(AppContainer.get().context.getApplicationContext(), message, 1).show();
                return;
            case 6:
                CollectionsDialog collectionsDialog = (CollectionsDialog) this.f$0;
                List list = (List) obj;
                int dialogMode = CollectionsDialog.DEFAULT_MODE;
                // The list view is made visible (0 is View.VISIBLE) before the adapter built from
                // the filtered list is attached and the content is shown.
                collectionsDialog.listView.setVisibility(0);
                UserCollectionFilter adapter = new UserCollectionFilter(collectionsDialog, collectionsDialog.filterVisible(list));
                collectionsDialog.userFilter = adapter;
                collectionsDialog.listView.setAdapter(adapter);
                collectionsDialog.showContent();
                // The chain built on ProfileChangedEvent events with DispatchingConsumer id 3 is
                // stored in the dialog's disposables, and this happens only after the first list
                // has been shown.
                collectionsDialog.disposables.c(EventBus.instance.ofType(ProfileChangedEvent.class).k(new DispatchingConsumer(collectionsDialog, 3)));
                return;
            case 7:
                FeedViewHolder feedViewHolder = (FeedViewHolder) this.f$0;
                Throwable loadError = (Throwable) obj;
                int viewType = FeedViewHolder.VIEW_TYPE;
                feedViewHolder.hideProgress();
                // Progress is hidden first, then the error's localized message is shown as a long
                // toast on the activity resolved from the item view's context.
                Toast.makeText(ActivityTracker.get(feedViewHolder.itemView.getContext()), loadError.getLocalizedMessage(), 1).show();
                return;
            case 8:
                RalraRoAdapter ralraRoAdapter = (RalraRoAdapter) this.f$0;
                Throwable networkError = (Throwable) obj;
                Objects.requireNonNull(ralraRoAdapter);
                Log2.log(networkError);
                // A short toast (0 is Toast.LENGTH_SHORT) shows a generic network error string;
                // the exception itself only goes to the log.
                Toast.makeText(AppContainer.get().context, AppContainer.get().context.getString(R.string.error_network_error), 0).show();
                // updating is true only around clearPending and is false again before processItems
                // runs, so processItems sees the adapter as not updating.
                ralraRoAdapter.updating = true;
                ralraRoAdapter.clearPending();
                ralraRoAdapter.updating = false;
                ralraRoAdapter.processItems();
                ralraRoAdapter.updating = false;
                Runnable pendingAction = ralraRoAdapter.pendingAction;
                if (pendingAction != null) {
                    // pendingAction is cleared before it runs, so a nested call back into the
                    // adapter cannot run it twice; afterAction is run but left in place for later
                    // errors.
                    ralraRoAdapter.pendingAction = null;
                    pendingAction.run();
                }
                Runnable afterAction = ralraRoAdapter.afterAction;
                if (afterAction != null) {
                    afterAction.run();
                    return;
                }
                return;
            case 9:
                PopupWindow articlePopup = (ArticlePopup) this.f$0;
                Edition edition = (Edition) obj;
                int popupMode = ArticlePopup.MODE;
                pp.i_2.f(articlePopup, "this$0");
                // Exactly one of logo and title is visible afterwards: a logo file on disk is
                // decoded and shown with the text hidden (8 is View.GONE); otherwise the edition
                // title is shown and the logo hidden.
                if (edition.getLogoFile().exists()) {
                    ImageView imageView = (ImageView) articlePopup.getContentView().findViewById(R.id.mast_head_logo);
                    imageView.setImageBitmap(BitmapFactory.decodeFile(edition.getLogoFile().getAbsolutePath()));
                    imageView.setVisibility(0);
                    ((TextView) articlePopup.getContentView().findViewById(R.id.mast_head_text)).setVisibility(8);
                } else {
                    TextView textView = (TextView) articlePopup.getContentView().findViewById(R.id.mast_head_text);
                    textView.setText(edition.getTitle());
                    textView.setVisibility(0);
                    ((ImageView) articlePopup.getContentView().findViewById(R.id.mast_head_logo)).setVisibility(8);
                }
                return;
            case 10:
                SettingsPresenter settingsPresenter = (SettingsPresenter) this.f$0;
                Boolean value = (Boolean) obj;
                pp.i_2.f(settingsPresenter, "this$0");
                // A null value is ignored; true and false both push the presenter's current value
                // to subject, so the emitted flag itself is not forwarded.
                if (value != null) {
                    settingsPresenter.subject.k(settingsPresenter.currentValue());
                    return;
                }
                return;
            case 11:
                ToolbarPresenter toolbarPresenter = (ToolbarPresenter) this.f$0;
                ToggleEvent toggleEvent = (ToggleEvent) obj;
                pp.i_2.f(toolbarPresenter, "this$0");
                // The toggle's value goes through convert before it is handed to publisher.
                toolbarPresenter.publisher.c(toolbarPresenter.convert(toggleEvent.value));
                return;
            case 12:
                ReadingPresenter readingPresenter = (ReadingPresenter) this.f$0;
                OpenEvent openEvent = (OpenEvent) obj;
                int defaultPage = ReadingPresenter.DEFAULT_PAGE;
                pp.i_2.f(readingPresenter, "this$0");
                Edition openedEdition = openEvent.edition;
                pp.i_2.f(openedEdition, "<set-?>");
                // The opened edition replaces the presenter's current one, and the event's
                // disposable is added to the presenter's disposables.
                readingPresenter.edition = openedEdition;
                readingPresenter.disposables.c(openEvent.disposable);
                return;
            case 13:
                ((SelectableViewPage) this.f$0).setImageBitmap((Bitmap) obj);
                return;
            default:
                ArticleMenuPresenter articleMenuPresenter = (ArticleMenuPresenter) this.f$0;
                ArticleMenuData articleMenuData = (ArticleMenuData) obj;
                Objects.requireNonNull(articleMenuPresenter);
                // Each menu data emission replaces subscription with a new service request for the
                // presenter's catalog key and issue id, with the data wrapped in ActionHandler id
                // 5; the previous subscription is overwritten without being read.
                articleMenuPresenter.subscription = AppContainer.get().services().create(articleMenuPresenter.catalogKey, articleMenuPresenter.issueId, new ActionHandler(articleMenuData, 5));
                return;
        }
    }

    /**
     * The id and target are fixed for the object's life, so one instance only ever runs the branch
     * its id names.
     */
    public CallbackConsumer(Object obj, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
    }
}
