package app.auth2;

import com.evsanor.pressreader.android.core.GetIssuesResponse;
import com.evsanor.pressreader.android.core.Service;

import app.api.SubscriptionApi;

/**
 * Kind 0 follows the issue order in startOrder: the subscription status of the ordering service
 * is asked again, so the payment screens know whether the user has an active subscription, a
 * trial or a promo. The answer goes on unchanged; a failed status request leaves the flags unset.
 */
public final class OrderResponseFunction implements fo.i_2<Object, Object> {
    public final OrderHelper helper;
    public final int kind;

    public OrderResponseFunction(OrderHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        final GetIssuesResponse response = (GetIssuesResponse) value;
        final Service service = helper.order.service;
        helper.hasPromo = response.promoCode != null && !response.promoCode.isEmpty();
        // Anonymous services have no subscription of their own.
        if (service == null || service.isAnonymous()) {
            helper.hasActiveSubscription = false;
            helper.hasTrial = false;
            return co.v_2.s(response);
        }
        return SubscriptionApi.fetchSubscriptionStatusAsync(service)
                .t(info -> {
                    service.info = info;
                    helper.order.serviceInfo = info;
                    helper.hasActiveSubscription = info.active;
                    helper.hasTrial = info.isTrial;
                    return response;
                })
                .w(error -> {
                    ju.a_2.a.d(error);
                    return response;
                });
    }
}
