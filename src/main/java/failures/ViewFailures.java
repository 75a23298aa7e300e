package failures;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

/** Kind 9: the comments panel could not load (threadview.CommentsErrorConsumer shows the error). */
public final class ViewFailures extends threadview.CommentsErrorConsumer {
    public ViewFailures(BaseCommentsThreadView view, int kind) {
        super(view, kind);
    }
}
