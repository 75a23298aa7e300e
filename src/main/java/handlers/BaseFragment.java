package handlers;

import android.content.DialogInterface;

import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.evsanor.pressreader.android.reading.nativeflow.comments.BaseCommentsThreadView;

import adapters.CommentsAdapter;
import app.api.ArticleDirectLinks;
import model.CommentsContext;

/**
 * Dialog buttons of the comments thread (R8 lambda group; the name is the one the code uses).
 * Kind 1: a report reason was picked (which = index into ArticleDirectLinks.REPORT_REASONS) and the
 * comment is reported. Kind 2: deleting a comment was confirmed.
 */
public final class BaseFragment implements DialogInterface.OnClickListener {
    public final BaseCommentsThreadView view;
    public final Object value;
    public final int kind;

    public BaseFragment(BaseCommentsThreadView view, Object value, int kind) {
        this.view = view;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                CommentsContext comment = (CommentsContext) value;
                ApiRequest request = new ApiRequest(view.service, "articlecomments/ReportPost");
                request.addQueryParam("issueId", view.commentsThread.issueId);
                request.addQueryParam("postId", comment.id);
                request.addQueryParam("reason", ArticleDirectLinks.REPORT_REASONS.get(which));
                request.requireAuth = true;
                view.scheduleRefresh();
                view.disposables.c(request.post()
                        .u(do_.a_2.a())
                        .D(result -> view.handler.sendEmptyMessage(200005),
                                error -> {
                                    view.handler.sendEmptyMessage(200005);
                                    view.handler.sendMessage(view.handler.obtainMessage(500001,
                                            error instanceof Exception ? error : new Exception(error)));
                                }));
                break;
            }
            case 2: {
                final CommentsAdapter.VoteInfo info = (CommentsAdapter.VoteInfo) value;
                view.scheduleRefresh();
                view.disposables.c(view.commentsRepository.deleteComment(view.service, view.commentsThread, info.comment)
                        .u(do_.a_2.a())
                        .D(result -> {
                            view.commentsThread.comments.remove(info.comment);
                            view.commentsThread.commentsCount = Math.max(0, view.commentsThread.commentsCount - 1);
                            view.handler.sendEmptyMessage(200005);
                            view.refreshComments();
                        }, error -> {
                            view.handler.sendEmptyMessage(200005);
                            view.handler.sendMessage(view.handler.obtainMessage(500001,
                                    error instanceof Exception ? error : new Exception(error)));
                        }));
                break;
            }
            default:
                throw new IllegalStateException("No listener for kind " + kind);
        }
    }
}
