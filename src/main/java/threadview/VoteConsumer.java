package threadview;

import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import adapters.CommentsAdapter;
import io.reactivex.functions.Consumer;

/** Kind 0: a vote for a comment was taken (online or queued); its row is drawn again. */
public final class VoteConsumer implements Consumer<Object> {
    public final BaseCommentsThreadView view;
    public final CommentsAdapter.VoteInfo vote;
    public final int kind;

    public VoteConsumer(BaseCommentsThreadView view, CommentsAdapter.VoteInfo vote, int kind) {
        this.view = view;
        this.vote = vote;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        switch (kind) {
            case 0:
                view.handler.sendEmptyMessage(200005);
                view.updateCommentItem(vote);
                break;
            default:
                throw new IllegalStateException("No consumer for kind " + kind);
        }
    }
}
