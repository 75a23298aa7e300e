package threadview;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import io.reactivex.functions.Consumer;

/** Kinds 0 and 9 (failures.ViewFailures): the comments could not be loaded; the progress goes and the error is shown. */
public class CommentsErrorConsumer implements Consumer<Throwable> {
    public final BaseCommentsThreadView view;
    public final int kind;

    public CommentsErrorConsumer(BaseCommentsThreadView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
            case 0:
            case 9:
                ju.a_2.a.d(error);
                if (view.progressView != null) {
                    view.progressView.setVisibility(View.GONE);
                }
                view.handler.sendMessage(view.handler.obtainMessage(500001,
                        error instanceof Exception ? error : new Exception(error)));
                break;
            default:
                throw new IllegalStateException("No consumer for kind " + kind);
        }
    }
}
