package app.auth2;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

/**
 * Events of an order. Kind 0 takes the answer of a retried order to onIssuesResponse. Kind 1
 * takes the ServiceIssue the payment screens publish once the user picked or signed in to a
 * service, or bought the issue in the store: the issue is ordered again through that service.
 */
public final class OrderEventConsumer implements fo.e_2<Object> {
    public final OrderHelper helper;
    public final int kind;

    public OrderEventConsumer(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                helper.onIssuesResponse((GetIssuesResponse) value, null);
                return;
            default:
                OrderHelper.ServiceIssue issue = (OrderHelper.ServiceIssue) value;
                if (helper.activity == null || helper.activity.isFinishing()) {
                    return;
                }
                // the payment screen of this order's issue published it: an open order of another issue orders nothing
                OrderHelper.OrderState order = helper.order;
                if (order.issueDate == null || !issue.issueId.equals(order.publicationCode
                        + new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(order.issueDate.date))) {
                    return;
                }
                helper.setIssue(issue.issueId, issue.service);
                helper.isOrdering = false;
                if (issue.purchase != null) {
                    // the retried order sends the purchase and forgets it once answered
                    helper.pendingRequest = issue.purchase;
                    helper.retryOrder();
                    return;
                }
                helper.startOrder();
                return;
        }
    }
}
