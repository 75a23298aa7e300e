package app.auth2;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.net.exception.ResponseException;

/**
 * The order results of OrderHelper. Kind 0 ends startOrder: the server's answer (or the
 * ResponseException it was turned into) goes to onIssuesResponse. Kind 1 runs when a retried
 * order has been answered: the purchase token and the confirmation were sent with it, so they
 * are not sent a second time (onIssuesResponse drops the purchase).
 */
public final class OrderResultConsumer implements fo.e_2<Object> {
    public final OrderHelper helper;
    public final int kind;

    public OrderResultConsumer(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                if (value instanceof ResponseException) {
                    helper.onIssuesResponse(null, (ResponseException) value);
                } else {
                    helper.onIssuesResponse((GetIssuesResponse) value, null);
                }
                return;
            default:
                helper.pendingConfirm = false;
                return;
        }
    }
}
