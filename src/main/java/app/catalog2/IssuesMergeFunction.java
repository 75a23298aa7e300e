package app.catalog2;

import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.auth2.LoadState;
import app.reader.newspaper.IssueInfo;

/**
 * Joins a loaded page of issues to the issues already shown: a first page replaces them, a later
 * page is appended (an issue already listed is kept once). The empty-catalog marker passes as it
 * is.
 */
public final class IssuesMergeFunction implements fo.i_2 {
    public final List marker;
    public final LoadState previousState;
    public final LatestIssuesRepository owner;
    public final kotlin.Pair<Service, String> key;
    public final boolean firstPage;

    public IssuesMergeFunction(List marker, LoadState previousState, LatestIssuesRepository owner, kotlin.Pair<Service, String> key, boolean firstPage) {
        this.marker = marker;
        this.previousState = previousState;
        this.owner = owner;
        this.key = key;
        this.firstPage = firstPage;
    }

    @Override
    public final Object apply(Object value) {
        List page = (List) value;
        if (page == this.marker || this.firstPage) {
            return co.v_2.s(page);
        }
        Object previous = this.previousState != null ? this.previousState.getData() : null;
        if (!(previous instanceof List) || ((List) previous).isEmpty()) {
            return co.v_2.s(page);
        }
        LinkedHashMap<String, IssueInfo> merged = new LinkedHashMap<>();
        for (Object item : (List) previous) {
            IssueInfo issue = (IssueInfo) item;
            merged.put(issue.getKey(), issue);
        }
        for (Object item : page) {
            IssueInfo issue = (IssueInfo) item;
            merged.putIfAbsent(issue.getKey(), issue);
        }
        List<IssueInfo> result = new ArrayList<>(merged.values());
        if (this.owner.maxIssues > 0 && result.size() > this.owner.maxIssues) {
            result = new ArrayList<>(result.subList(0, this.owner.maxIssues));
        }
        return co.v_2.s(result);
    }
}
