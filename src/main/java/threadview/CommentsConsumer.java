package threadview;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import adapters.CommentsAdapter;
import model.CommentsThread;
import io.reactivex.functions.Consumer;

/**
 * Kind 0: the article's comments arrived; the thread and a new adapter are set and shown.
 * Kind 1: a vote failed; the error goes to the view's handler (message 500001), which shows it.
 */
public final class CommentsConsumer implements Consumer<Object> {
    public final BaseCommentsThreadView view;
    public final int kind;

    public CommentsConsumer(BaseCommentsThreadView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0: {
                CommentsThread thread = (CommentsThread) value;
                view.commentsThread = thread;
                view.commentsAdapter = new CommentsAdapter(thread, view.handler, view.service);
                if (view.progressView != null) {
                    view.progressView.setVisibility(View.GONE);
                }
                view.displayComments();
                break;
            }
            case 1: {
                Throwable error = (Throwable) value;
                view.handler.sendMessage(view.handler.obtainMessage(500001,
                        error instanceof Exception ? error : new Exception(error)));
                break;
            }
            default:
                throw new IllegalStateException("No consumer for kind " + kind);
        }
    }
}
