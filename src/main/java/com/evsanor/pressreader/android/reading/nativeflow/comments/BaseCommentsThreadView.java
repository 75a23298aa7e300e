/*
 * Provides the shared base for comment-thread views. It inflates the subclass's layout and keeps a
 * ViewFlipper that slides between the thread page and an add-comment page. Comment actions arrive
 * as Handler messages and go through handleCommentMessage, which subclasses override after calling
 * this version first. Subclasses supply the layout and decide how comments are shown, refreshed
 * and updated. loadComments stores the service and article, wires the add form, then subscribes to
 * the repository's comments. Voting, e-mail sharing checks, event-bus listeners and loading all
 * add their subscriptions to one disposables container, so they can be released together.
 */
package com.evsanor.pressreader.android.reading.nativeflow.comments;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.p0_2;

import threadview.CommentsConsumer;
import threadview.CommentsErrorConsumer;
import threadview.SplashFragment;
import threadview.VoteConsumer;

import handlers.BaseFragment;
import app.auth.CallbackDispatcher;
import handlers.CancelClickListener;

import app.auth2.DismissListener;
import app.auth2.NetworkUtils;

import app.api.ArticleDirectLinks;

import app.component2.AppContainer;

import app.dispatch2.DismissClickListener;

import clicks.ConfirmClickListener;

import repository.CommentsRepository;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.pacificmagazines.newidea.R;

import eo.a_2;

import bus.EventBus;

import account.details.AccountDetailsUiState;

import model.CommentAttachment;
import model.CommentsContext;
import model.CommentsThread;

import java.util.List;

import articles.Article;

import offline.OfflineVoteTask;

import po.o_2;
import po.r;

import util.Density;

import functions.CommentFunction;

import app.reading.ResultConsumer;

import adapters.CommentsAdapter;

import events.LoginEvent;

import app.catalog2.CallbackConsumer;

public abstract class BaseCommentsThreadView extends FrameLayout {

    public static final int DEFAULT_ID = 0;
    public static final int DEFAULT_INT = 0;
    /** The message that closes the progress dialog of a running comment task. */
    public static final int PROGRESS_DIALOG_TASK_ID = 200005;

    public CommentsAdapter commentsAdapter;
    public AddCommentView addCommentView;
    public CommentsThread commentsThread;

    public ViewFlipper viewFlipper;
    public Animation slideRightIn;
    public Animation slideRightOut;
    public Animation slideLeftIn;
    public Animation slideLeftOut;

    /**
     * Every message posted here reaches handleCommentMessage, which dispatches virtually, so the
     * subclass override sees it before Handler's default handling.
     */
    public Handler handler;

    public CommentsRepository commentsRepository;
    public Service service;
    /**
     * Id of the comment to open, set by loadComments; it may be null.
     */
    public String selectedCommentId;
    public Article article;

    /**
     * Collects the bus, loading, voting and sharing subscriptions made by this view, so one
     * dispose call ends them all.
     */
    public a_2 disposables = new a_2();

    public View progressView;
    public ProgressDialog progressDialog;

    public TextView titleView;

    public TextView postButton;

    public BaseCommentsThreadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Density.component.inject(this);

        // getContentView is called from this constructor, before a subclass's own field
        // initialisers have run, so an override must not depend on subclass fields. Every
        // findViewById call below relies on the inflated layout containing these ids.
        LayoutInflater.from(context).inflate(getContentView(), this);

        progressView = findViewById(R.id.progressMessage);

        viewFlipper = (ViewFlipper) findViewById(R.id.comments__view_switcher);

        handler=new Handler() {
            @Override
            public void handleMessage(Message msg) {
                handleCommentMessage(msg);
                super.handleMessage(msg);
            }
        };

        slideRightIn = AnimationUtils.loadAnimation(context, R.anim.slide_right_in);
        slideRightOut = AnimationUtils.loadAnimation(context, R.anim.slide_right_out);
        slideLeftIn = AnimationUtils.loadAnimation(context, R.anim.slide_left_in);
        slideLeftOut = AnimationUtils.loadAnimation(context, R.anim.slide_left_out);

        // Both bus subscriptions are added to disposables and end when it is disposed.
        disposables.c(EventBus.INSTANCE.listen(AccountDetailsUiState.class)
                .j(do_.a_2.a())
                .k(new SplashFragment(this, 0)));

        disposables.c(EventBus.INSTANCE.listen(LoginEvent.class)
                .j(do_.a_2.a())
                .k(new CallbackDispatcher(this, 12)));
    }

    public abstract int getContentView();

    public abstract void setupAddCommentView();

    public abstract void refreshComments();

    public abstract void displayComments();

    public abstract void updateCommentItem(CommentsAdapter.VoteInfo param);

    /**
     * Does nothing when no dialog exists. Otherwise it dismisses the dialog if it is showing and
     * drops the reference, so a second call is a no-op.
     */
    public final void dismissProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog = null;
        }
    }

    /**
     * Returns true when the add page is showing with unsaved input; it then also shows a yes/no
     * dialog whose yes listener is built with confirmCallback. Returns false when the thread page
     * is showing or nothing changed, and the caller may then continue directly. In edit mode the
     * form is dirty when the text differs from the edited comment or its attachment set differs.
     * For a new comment, any text or attachment counts as dirty.
     */
    public final boolean confirmDiscardIfDirty(Runnable confirmCallback) {
        boolean formDirty = false;
        if (viewFlipper.getCurrentView() instanceof AddCommentView) {
            AddCommentView addCommentView = (AddCommentView) viewFlipper.getCurrentView();
            if (addCommentView.isEditMode) {
                CommentsContext editedComment = addCommentView.editedComment;
                if (!editedComment.text.equals(addCommentView.commentInput.getText().toString())) {
                    formDirty = true;
                } else if (editedComment != null) {
                    // Dirty when an attachment was added or removed compared to the edited comment
                    List<CommentAttachment> originalAttachments = editedComment.attachments;
                    // Any current attachment whose id is missing from the originals marks the form
                    // dirty. For example, originals {a,b} and current {a,c}: c is not found, so
                    // the form is dirty.
                    for (CommentAttachment attachment : addCommentView.attachments) {
                        boolean found = false;
                        if (originalAttachments != null) {
                            for (CommentAttachment original : originalAttachments) {
                                if (original.id.equals(attachment.id)) {
                                    found = true;
                                    break;
                                }
                            }
                        }
                        if (!found) {
                            formDirty = true;
                            break;
                        }
                    }
                    // When every current attachment was found, a differing count means one was
                    // removed. For example, originals {a,b} and current {a} gives 1 != 2, so the
                    // form is dirty.
                    if (!formDirty) {
                        int originalCount = originalAttachments != null ? originalAttachments.size() : 0;
                        formDirty = addCommentView.attachments.size() != originalCount;
                    }
                } else {
                    formDirty = !addCommentView.attachments.isEmpty();
                }
            } else {
                // A new comment is dirty if either the text box or the attachment list holds
                // anything.
                formDirty = !addCommentView.commentInput.getText().toString().isEmpty()
                        || !addCommentView.attachments.isEmpty();
            }
            if (formDirty) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(),
                                R.style.Theme_Pressreader_Info_Dialog_Alert);
                builder.setTitle(R.string.confirmation);
                builder.setMessage(R.string.dialogs_dlg_discard_changes);
                builder.setNegativeButton(R.string.btn_no, DismissClickListener.dismissAction5);
                builder.setPositiveButton(R.string.btn_yes, new ConfirmClickListener(confirmCallback, 8));
                builder.show();
            }
        }
        return formDirty;
    }

    /**
     * Handles the messages shared by both thread views and returns true for the ones it marks
     * handled, so an overriding subclass can stop there. Codes not listed here return false.
     */
    public boolean handleCommentMessage(Message msg) {
        boolean handled = false;
        switch (msg.what) {
            // vote for a comment
            case 100001: {
                CommentsAdapter.VoteInfo voteData = (CommentsAdapter.VoteInfo) msg.obj;
                // Queued on the handler, so it runs only after this message has been handled.
                scheduleRefresh();

                Service service = this.service;
                String issueId = commentsThread.issueId;
                boolean isNetworkConnected = NetworkUtils.isNetworkConnected();
                co.v_2 comments;
                // When online, the vote is sent to articlecomments/VoteForPost with the issue id,
                // post id and vote value. When offline, an OfflineVoteTask gets it instead. Either
                // source feeds one observer that pairs a success consumer and an error consumer,
                // and that observer is kept in disposables.
                if (isNetworkConnected) {
                    String commentKey = voteData.comment.id;
                    int vote = voteData.vote;
                    SparseArray<String> reasonsLookup =
                            ArticleDirectLinks.REPORT_REASONS;
                    ApiRequest request =
                            new ApiRequest(service, "articlecomments/VoteForPost");
                    request.addQueryParam("issueId", issueId);
                    request.addQueryParam("postId", commentKey);
                    request.addQueryParam("vote", String.valueOf(vote));
                    comments = new r(request.get(), new CommentFunction(voteData, 13));
                } else {
                    comments = new o_2(
                            new OfflineVoteTask(issueId, voteData, service, 1));
                }
                jo.g_2 observer = new jo.g_2(
                        new VoteConsumer(this, voteData, 0),
                        new CommentsConsumer(this, 1));
                comments.u(do_.a_2.a())
                        .d(observer);
                disposables.c(observer);

                handled = true;
                break;
            }

            // confirm deleting a comment
            case 100002: {
                CommentsAdapter.VoteInfo commentData = (CommentsAdapter.VoteInfo) msg.obj;
                // Nothing is deleted here; the comment data goes only to the yes button's
                // listener, and no closes the dialog.
                new AlertDialog.Builder(getContext(),
                                R.style.Theme_Pressreader_Info_Dialog_Alert)
                        .setTitle(R.string.confirmation)
                        .setMessage(R.string.dialogs_dlg_confirm_delete_comment)
                        .setNegativeButton(R.string.btn_no, CancelClickListener.INSTANCE)
                        .setPositiveButton(R.string.btn_yes,
                                new BaseFragment(this, commentData, 2))
                        .show();

                handled = true;
                break;
            }
            // choose a reason for reporting a comment
            case 100009: {
                CommentsContext commentsContext = (CommentsContext) msg.obj;
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.report_reason);
                // Android passes the tapped item's index to the listener, from 0 for spam to 4 for
                // irrelevant, so reordering these entries changes which reason it receives.
                builder.setItems(new CharSequence[]{
                        getResourceString(R.string.report_spam),
                        getResourceString(R.string.report_unlawful),
                        getResourceString(R.string.report_harassment),
                        getResourceString(R.string.report_indecent),
                        getResourceString(R.string.report_irrelevant)}
                        , new BaseFragment(this, commentsContext, 1));
                builder.setNegativeButton(R.string.btn_cancel, DismissListener.DISMISS_2);
                builder.create().show();
                break;
            }
            // check access for sharing a comment by e-mail
            case 100005: {
                CommentsContext commentsContext = (CommentsContext) msg.obj;
                scheduleRefresh();

                Service service = this.service;
                SparseArray<String> reasonsLookup =
                        ArticleDirectLinks.REPORT_REASONS;
                ApiRequest request =
                        new ApiRequest(service, "sharing/CheckAccessForEmailSharing");
                // Identifies the comment by article id, comment key and author id. The reply and
                // any error go to the two consumers held by the observer.
                request.addQueryParam("articleId", commentsThread.articleId);
                request.addQueryParam("contentType", "article");
                request.addQueryParam("commentKey", commentsContext.commentKey);
                request.addQueryParam("commentAuthorId", String.valueOf(commentsContext.authorId));
                request.addQueryParam("useContentProxy", "true");
                jo.g_2 observer = new jo.g_2(
                        new ResultConsumer(this, commentsContext, 8),
                        new CallbackConsumer(this, 5));
                request.get()
                        .u(do_.a_2.a())
                        .d(observer);
                disposables.c(observer);

                handled = true;
                break;
            }
            // copy the comment link to the clipboard
            case 100008: {
                CommentsContext commentsContext = (CommentsContext) msg.obj;
                // Uses the application context from the container, not this view's context, for
                // both the clipboard and the confirmation string. The value copied is the
                // comment's text field.
                Context context = AppContainer.getInstance().context;
                Density.copyToClipboard(context,
                        "",
                        commentsContext.text, context.getString(R.string.comment_url_copied_to_clipboard));

                handled = true;
                break;
            }
            case 200004:
                scheduleRefresh();
                handled = true;
                break;

            case 200005:
                dismissProgressDialog();
                handled = true;
                break;

            // show an error dialog
            case 500001:
                // Shows the exception's message in a dialog under the error title.
                Exception e = (Exception) msg.obj;
                AppContainer.getInstance().getDialogFactory().createMessageDialog(getContext(),
                        getContext().getString(R.string.error_dialog_title),
                        e.getMessage()).show();
        }

        return handled;
    }

    /**
     * Resolves strings through the application context's resources rather than this view's
     * context.
     */
    public final String getResourceString(int id) {
        return AppContainer.getInstance().context.getResources().getString(id);
    }

    /**
     * Fields are set and setupAddCommentView runs before the load is subscribed, so the form is
     * wired and the service and article are stored before results arrive.
     */
    public final void loadComments(Service service, Article article, String openCommentId) {
        this.service = service;
        this.article = article;
        selectedCommentId = openCommentId;
        setupAddCommentView();
        disposables.c(commentsRepository.getComments(service, article).u(do_.a_2.a())
                .D(new CommentsConsumer(this, 0), new CommentsErrorConsumer(this, 0)));
    }

    /**
     * showNext wraps from the last child back to the first, so calling this while the add page is
     * already shown switches away from it. The header is updated after the switch because
     * updateHeader reads the current page.
     */
    public final void showAddCommentView() {
        viewFlipper.setInAnimation(slideLeftIn);
        viewFlipper.setOutAnimation(slideLeftOut);
        viewFlipper.showNext();
        updateHeader();
    }

    public final void showThread() {
        viewFlipper.setInAnimation(slideRightIn);
        viewFlipper.setOutAnimation(slideRightOut);
        viewFlipper.showPrevious();
        updateHeader();
    }

    /**
     * Derives the title and post button from the page shown. On the add page, the button carries
     * the post label and is enabled only when there is text. On the thread page, the title shows
     * the comment count (left unchanged until a thread is loaded), and the button reads new
     * comment and is enabled.
     */
    public final void updateHeader() {
        Resources res = AppContainer.getInstance().context.getResources();

        if (isAddCommentShowing()) {
            titleView.setText(R.string.new_comment);

            postButton.setText(res.getString(R.string.comment_post).toUpperCase());
            postButton.setEnabled(!addCommentView.commentInput.getText().toString().isEmpty());

        } else {
            if (commentsThread != null) {
                titleView.setText(res.getString(R.string.article_comments, commentsThread.commentsCount));
            }

            postButton.setText(res.getString(R.string.new_comment).toUpperCase());
            postButton.setEnabled(true);
        }
    }

    /** The service the thread is read from. */
    public Service getCurrentService() {
        return service;
    }

    /**
     * Requires a loaded commentsThread, because the thread's own service field is updated as well.
     */
    public void setService(Service service) {
        this.service = service;
        commentsThread.service = service;
    }

    /**
     * Posts instead of running, so the refresh happens on a later pass of the handler's message
     * loop.
     */
    public final void scheduleRefresh() {
        handler.post(new p0_2(this, 5));
    }

    /**
     * Identifies the page by the type of the flipper's current child.
     */
    public final boolean isAddCommentShowing() {
        return viewFlipper.getCurrentView() instanceof AddCommentView;
    }
}
