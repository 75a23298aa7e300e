package threadview;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import io.reactivex.functions.Consumer;

/**
 * Consumers of the comments thread views (R8 lambda group). Kind 0: the account's details
 * changed (name, avatar), so the comment rows, which show the user's own comments differently,
 * are drawn again.
 */
public final class SplashFragment implements Consumer<Object> {
    public final Object target;
    public final int kind;

    public SplashFragment(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0: {
                BaseCommentsThreadView view = (BaseCommentsThreadView) target;
                if (view.commentsAdapter != null) {
                    view.commentsAdapter.notifyDataSetChanged();
                }
                if (view.commentsThread != null) {
                    view.updateHeader();
                }
                break;
            }
            default:
                throw new IllegalStateException("No consumer for kind " + kind);
        }
    }
}
