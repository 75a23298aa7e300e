package offline;

import android.content.Context;
import android.content.SharedPreferences;

import com.evsanor.pressreader.android.core.Service;

import java.util.concurrent.Callable;

import adapters.CommentsAdapter;
import app.component2.AppContainer;

/**
 * Kind 1: a comment vote made offline. It is kept (preferences "offline_votes", key
 * "<service>|<issue>|<comment>", value the vote) to be sent when online, and the comment shows it
 * at once.
 */
public final class OfflineVoteTask implements Callable<Object> {
    public static final String PREFERENCES = "offline_votes";

    public final String issueId;
    public final CommentsAdapter.VoteInfo vote;
    public final Service service;
    public final int kind;

    public OfflineVoteTask(String issueId, CommentsAdapter.VoteInfo vote, Service service, int kind) {
        this.issueId = issueId;
        this.vote = vote;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 1: {
                Context context = AppContainer.getInstance().context;
                SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
                String key = (service != null ? service.name : "") + "|" + issueId + "|" + vote.comment.id;
                preferences.edit().putInt(key, vote.vote).apply();
                vote.comment.count += vote.vote;
                vote.comment.vote = vote.vote;
                return vote;
            }
            default:
                throw new IllegalStateException("No task for kind " + kind);
        }
    }
}
