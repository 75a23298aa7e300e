package com.evsanor.pressreader.android.reading.nativeflow.comments;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pacificmagazines.newidea.R;

import java.util.ArrayList;
import java.util.List;

import repository.CommentsRepository;
import model.CommentAttachment;
import model.CommentsContext;
import model.CommentsThread;
import util.Density;

/**
 * The form for a new comment, a reply or an edit. It tells the thread view through its handler:
 * 200002 / 200003 when posting becomes possible / impossible, 200004 while a post is sent, 200001
 * once it is posted (the thread then holds the new state), 500001 with the error on a failure,
 * 200006 when the form is closed unsent (hide).
 */
public class AddCommentView extends LinearLayout {
    public CommentsRepository commentsLoader;
    public Handler handler;
    public CommentsThread commentsThread;
    public final EditText commentInput;
    public final TextView replyToView;
    /** Shown while an attachment uploads. */
    public final View progressView;
    /** The previews of the attached images. */
    public final LinearLayout attachmentsLayout;
    public final ArrayList<CommentAttachment> attachments = new ArrayList<>();
    /** The comment replied to, if any. */
    public CommentsContext parentComment;
    /** The comment being edited in edit mode. */
    public CommentsContext editedComment;
    public boolean isEditMode;
    /** The comment being posted, merged with the copy the server returns. */
    public comments.CommentData comment;
    /** Where the view's requests (e.g. image uploads) go. */
    public final Presenter presenter = new Presenter();
    /** The requests the view started (a video attachment's upload); cleared with the view. */
    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();
    /** The article the comment is written on (its service takes the comment). */
    public articles.Article article;

    public static final class Presenter {
        /** The service comments are posted to: the app's current one. */
        public com.evsanor.pressreader.android.core.Service getService() {
            return services.ServiceHolder.current();
        }
    }

    public AddCommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (Density.component != null) {
            Density.component.injectHeader(this);
        }
        LayoutInflater.from(context).inflate(R.layout.add_comment_view, this, true);
        replyToView = findViewById(R.id.comment_reply_to);
        commentInput = findViewById(R.id.comment_input);
        progressView = findViewById(R.id.comment_upload_progress);
        attachmentsLayout = findViewById(R.id.comment_attachments);
        commentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (handler != null) {
                    handler.sendEmptyMessage(s.toString().trim().isEmpty() ? 200003 : 200002);
                }
                if (commentsLoader != null && commentsThread != null && !isEditMode) {
                    commentsLoader.saveDraft(commentsThread.articleId, s.toString());
                }
            }
        });
    }

    /** Closes the form unsent: the keyboard goes away and the thread view shows the thread again. */
    public void hide() {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
        }
        if (handler != null) {
            handler.sendEmptyMessage(200006);
        }
    }

    public void setCommentsThread(CommentsThread thread) {
        this.commentsThread = thread;
    }

    /** Starts a new comment, or a reply when parent is given; the unsent draft is restored. */
    public void reply(CommentsContext parent) {
        isEditMode = false;
        editedComment = null;
        parentComment = parent;
        attachments.clear();
        attachmentsLayout.removeAllViews();
        attachmentsLayout.setVisibility(View.GONE);
        replyToView.setText(parent != null ? parent.author : null);
        String draft = commentsLoader != null && commentsThread != null ? commentsLoader.getDraft(commentsThread.articleId) : null;
        commentInput.setText(draft != null ? draft : "");
    }

    /** Edits one of the user's comments: its text and attachments fill the form. */
    public void edit(CommentsContext comment) {
        isEditMode = true;
        editedComment = comment;
        parentComment = null;
        attachments.clear();
        attachmentsLayout.removeAllViews();
        if (comment.attachments != null) {
            attachments.addAll(comment.attachments);
            for (CommentAttachment attachment : comment.attachments) {
                ImageView preview = createPreview(attachment, attachmentsLayout);
                setupPreview(preview);
                com.bumptech.glide.Glide.with(getContext()).load(attachment.url).into(preview);
            }
        }
        attachmentsLayout.setVisibility(attachments.isEmpty() ? View.GONE : View.VISIBLE);
        replyToView.setText(null);
        commentInput.setText(comment.text);
    }

    /** Sends the form; returns the running request, or null when there is nothing to send. */
    public io.reactivex.disposables.Disposable post() {
        String text = commentInput.getText().toString().trim();
        if (text.isEmpty() || commentsThread == null || commentsLoader == null) {
            return null;
        }
        if (handler != null) {
            handler.sendEmptyMessage(200004);
        }
        List<CommentAttachment> sent = new ArrayList<>(attachments);
        return commentsLoader.postComment(commentsThread.service, commentsThread, text, parentComment, editedComment, sent)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(thread -> {
                    commentsThread.comments = thread.comments;
                    commentsThread.commentsCount = thread.commentsCount;
                    commentInput.setText("");
                    attachments.clear();
                    isEditMode = false;
                    editedComment = null;
                    if (handler != null) {
                        handler.sendEmptyMessage(200005);
                        handler.sendEmptyMessage(200001);
                    }
                }, error -> {
                    if (handler != null) {
                        handler.sendEmptyMessage(200005);
                        handler.sendMessage(handler.obtainMessage(500001, error instanceof Exception ? error : new Exception(error)));
                    }
                });
    }

    /** A preview of the attachment, added to the container and tagged with it. */
    public ImageView createPreview(CommentAttachment attachment, ViewGroup container) {
        ImageView preview = new ImageView(getContext());
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        preview.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        preview.setTag(attachment);
        container.addView(preview);
        return preview;
    }

    /** A tap on a preview takes its attachment off the comment. */
    public void setupPreview(final ImageView preview) {
        preview.setOnClickListener(v -> {
            attachments.remove(preview.getTag());
            attachmentsLayout.removeView(preview);
            attachmentsLayout.setVisibility(attachments.isEmpty() ? View.GONE : View.VISIBLE);
        });
    }

    public List<CommentAttachment> getAttachments() {
        return attachments;
    }
}
