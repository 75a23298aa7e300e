package order;

import java.util.List;

import app.order.OrderViewModel;
import app.reader.newspaper.IssueInfo;

/**
 * Handles a result for the order screen's view model. kind picks what the result is and what
 * owner must be; a mismatched pair fails with ClassCastException when a value arrives.
 */
public final class OrderConsumer implements fo.e_2<Object> {
    public final Object owner;
    public final int kind;

    public OrderConsumer(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void accept(Object value) {
        switch (kind) {
            // The latest issues the order's reload asked for (ActionRunnable): they become the
            // order's titles.
            case 1:
                ((OrderViewModel) owner).onLatestIssuesLoaded((List<IssueInfo>) value);
                return;
            default:
                throw new IllegalStateException("Unknown order result kind " + kind);
        }
    }
}
