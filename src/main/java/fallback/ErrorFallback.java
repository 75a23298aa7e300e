package fallback;

import java.util.List;

import kotlin.Pair;

/**
 * Maps the issue dates fetched for a newspapers list to the pair (dates, newspapers), the same
 * pair shape as the other branches of IssueListFunction, whose first slot is null when no dates
 * were fetched. kind is the lambda kind (13).
 */
public final class ErrorFallback implements fo.i_2<List, Pair<List, List>> {
    public final List newspapers;
    public final int kind;

    public ErrorFallback(List newspapers, int kind) {
        this.newspapers = newspapers;
        this.kind = kind;
    }

    @Override
    public final Pair<List, List> apply(List dates) {
        return new Pair<>(dates, this.newspapers);
    }
}
