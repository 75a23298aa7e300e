package app.catalog2;

import com.evsanor.pressreader.android.core.Service;

import java.util.Date;
import java.util.List;

import app.auth2.LoadState;

/**
 * Publishes loaded issues for a (service, cids) key. The empty-catalog marker puts back the state
 * from before loading and reports it as a retryable error. A refresh asked for meanwhile runs now.
 */
public final class IssuesLoadedConsumer implements fo.e_2<List> {
    public final LatestIssuesRepository owner;
    public final kotlin.Pair<Service, String> key;
    public final List marker;
    public final boolean firstPage;
    public final kotlin.jvm.functions.Function1 callback;
    public final LoadState previousState;
    public final zo.a_2 subject;

    public IssuesLoadedConsumer(LatestIssuesRepository owner, kotlin.Pair<Service, String> key, List marker, boolean firstPage, kotlin.jvm.functions.Function1 callback, LoadState previousState, zo.a_2 subject) {
        this.owner = owner;
        this.key = key;
        this.marker = marker;
        this.firstPage = firstPage;
        this.callback = callback;
        this.previousState = previousState;
        this.subject = subject;
    }

    @Override
    public final void accept(List issues) {
        LoadState state;
        if (issues == this.marker) {
            LoadState restored = this.previousState != null ? this.previousState : new LoadState.LoadStateIdle<>();
            this.subject.c(restored);
            state = LoadState.toError(restored, "", true, null, false, 12, null);
        } else {
            // A full page means more issues may follow.
            boolean paging = this.owner.hasMultipleLimit && issues.size() >= this.owner.pageSize
                    && (this.owner.maxIssues <= 0 || issues.size() < this.owner.maxIssues);
            state = LoadState.toSuccess(this.previousState, issues, paging, 0, null);
            this.owner.lastUpdated.put(this.key, new Date());
            this.subject.c(state);
        }
        if (this.callback != null) {
            this.callback.invoke(state);
        }
        if (this.owner.refreshedKeys.remove(this.key) != null) {
            this.owner.loadIssues(this.key, IgnoreIssuesResult.INSTANCE, true);
        }
    }
}
