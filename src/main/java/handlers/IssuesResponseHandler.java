package handlers;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

import app.auth2.OrderHelper;

/**
 * Kind 1 (OrderHelper.startOrder): the order's answer is marked with the issue it answers, the
 * publication code and issue date of the order, for the payment screens it may go to.
 */
public final class IssuesResponseHandler implements fo.i_2<Object, Object> {
    public final OrderHelper helper;
    public final int kind;

    public IssuesResponseHandler(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        GetIssuesResponse response = (GetIssuesResponse) value;
        OrderHelper.OrderState order = helper.order;
        if (response.issueCid == null) {
            response.issueCid = order.publicationCode;
        }
        if (order.issueDate != null) {
            response.issueDate = order.issueDate.date;
        }
        return response;
    }
}
