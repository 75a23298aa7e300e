package app.catalog2;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.publications.model.Section;

import app.auth2.LoadState;

/** Stores a failed section load as an error state keeping the data shown before, and reports it. */
public final class SectionLoadErrorConsumer implements fo.e_2<Throwable> {
    public final LoadState previousState;
    public final LatestIssuesRepository owner;
    public final kotlin.Pair<Service, Section> key;
    public final kotlin.jvm.functions.Function1 callback;
    public final int kind;

    public SectionLoadErrorConsumer(LoadState previousState, LatestIssuesRepository owner, kotlin.Pair<Service, Section> key, kotlin.jvm.functions.Function1 callback, int kind) {
        this.previousState = previousState;
        this.owner = owner;
        this.key = key;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void accept(Throwable error) {
        ju.a_2.a(error);
        LoadState state = LoadState.toError(this.previousState, error.getMessage(), true, null, false, 4, null);
        this.owner.sectionIssuesByKey.put(this.key, state);
        if (this.callback != null) {
            this.callback.invoke(state);
        }
    }
}
