package app.auth2;

import com.evsanor.pressreader.android.core.GetIssuesResponse;

import java.util.concurrent.Callable;

/**
 * Kind 0 orders OrderHelper's issue again (retryOrder), after a sign-in changed the account: the
 * service's subscription status is read anew first, then the order is placed as in startOrder.
 */
public final class RetryCallable implements Callable<GetIssuesResponse> {
    public final OrderHelper helper;
    public final int kind;

    public RetryCallable(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public GetIssuesResponse call() throws Exception {
        OrderHelper.OrderState order = helper.order;
        if (order.service != null) {
            ArticleInfo info = app.api.SubscriptionApi.fetchSubscriptionStatus(order.service);
            if (info != null) {
                order.service.info = info;
                order.serviceInfo = info;
            }
        }
        return (GetIssuesResponse) new BackgroundTask(helper, 0).call();
    }
}
