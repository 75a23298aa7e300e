package app.loaders;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.publications.model.Section;

import java.util.List;

import app.auth2.LoadState;
import app.catalog2.IgnoreIssuesResult;
import app.catalog2.LatestIssuesRepository;

/**
 * Stores the loaded issues of a hub section. The empty-catalog marker puts back the state from
 * before loading and reports a retryable error. A refresh asked for meanwhile runs now.
 */
public final class SectionIssuesConsumer implements fo.e_2<List> {
    public final LatestIssuesRepository owner;
    public final kotlin.Pair<Service, Section> key;
    public final List marker;
    public final LoadState previousState;
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    public SectionIssuesConsumer(LatestIssuesRepository owner, kotlin.Pair<Service, Section> key, List marker, LoadState previousState, kotlin.jvm.functions.Function1 callback, int kind) {
        this.owner = owner;
        this.key = key;
        this.marker = marker;
        this.previousState = previousState;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void accept(List issues) {
        LoadState state;
        if (issues == this.marker) {
            this.owner.sectionIssuesByKey.put(this.key, this.previousState);
            state = LoadState.toError(this.previousState, "", true, null, false, 12, null);
        } else {
            state = LoadState.toSuccess(this.previousState, issues, false, 2, null);
            this.owner.sectionIssuesByKey.put(this.key, state);
        }
        if (this.callback != null) {
            this.callback.invoke(state);
        }
        if (this.owner.refreshedSections.remove(this.key) != null) {
            this.owner.getSectionIssues(this.key, IgnoreIssuesResult.INSTANCE);
        }
    }
}
