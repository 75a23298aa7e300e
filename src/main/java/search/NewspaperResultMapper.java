package search;

import app.reader.newspaper.IssueInfo;
import kotlin.Pair;

/**
 * Pairs a result with the newspaper it was asked for; kind says which result. Kind 0: the issue
 * dates of the newspaper (app.api.ServiceResponseMapper type 2).
 */
public final class NewspaperResultMapper implements fo.i_2<Object, Pair<IssueInfo, Object>> {
    public final IssueInfo newspaper;
    public final int kind;

    public NewspaperResultMapper(IssueInfo newspaper, int kind) {
        this.newspaper = newspaper;
        this.kind = kind;
    }

    @Override
    public Pair<IssueInfo, Object> apply(Object result) {
        if (kind != 0) {
            throw new IllegalStateException("kind " + kind);
        }
        return new Pair<>(newspaper, result);
    }
}
