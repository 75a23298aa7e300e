package functions;

import com.evsanor.pressreader.android.reading.nativeflow.comments.CommentsThreadView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import adapters.CommentsAdapter;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * Kind 13 (a Function): the answer to a comment vote; the comment takes the vote and the new
 * count ({"VoteCount": n}, or its old count moved by the vote). Kind 2 (a Consumer): a vote for
 * the article failed; the error goes to the thread view's handler (message 500001).
 */
public final class CommentFunction implements Function<Object, Object>, Consumer<Object> {
    public final Object target;
    public final int kind;

    public CommentFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 13: {
                CommentsAdapter.VoteInfo vote = (CommentsAdapter.VoteInfo) target;
                JsonElement json = (JsonElement) value;
                JsonObject object = json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
                JsonElement count = object != null ? (object.has("VoteCount") ? object.get("VoteCount") : object.get("voteCount")) : null;
                vote.comment.count = count != null && !count.isJsonNull() ? count.getAsInt() : vote.comment.count + vote.vote;
                vote.comment.vote = vote.vote;
                return vote;
            }
            default:
                throw new IllegalStateException("No function for kind " + kind);
        }
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 2: {
                CommentsThreadView view = (CommentsThreadView) target;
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
