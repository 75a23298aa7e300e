package failures;

import android.view.View;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import io.reactivex.functions.Consumer;

/** Kind 9: the comments panel could not load; the progress goes and the error is shown. */
public final class ViewFailures implements Consumer<Throwable> {
    public final BaseCommentsThreadView view;
    public final int kind;

    public ViewFailures(BaseCommentsThreadView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        switch (kind) {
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
