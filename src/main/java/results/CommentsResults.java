package results;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;

import adapters.CommentsAdapter;
import io.reactivex.functions.Consumer;
import model.CommentsContext;
import model.CommentsThread;

/**
 * Kind 13: the comments for the article menu's comments panel arrived; they are shown, scrolled
 * to the comment asked for when there is one.
 */
public final class CommentsResults implements Consumer<Object> {
    public final CommentsThreadView view;
    public final CommentsContext comment;
    public final int kind;

    public CommentsResults(CommentsThreadView view, CommentsContext comment, int kind) {
        this.view = view;
        this.comment = comment;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 13: {
                CommentsThread thread = (CommentsThread) value;
                view.commentsThread = thread;
                view.selectedCommentId = comment != null ? comment.id : null;
                view.commentsAdapter = new CommentsAdapter(thread, view.handler, view.service);
                view.commentsAdapter.listener = view.listener;
                if (view.progressView != null) {
                    view.progressView.setVisibility(View.GONE);
                }
                view.displayComments();
                break;
            }
            default:
                throw new IllegalStateException("No consumer for kind " + kind);
        }
    }
}
