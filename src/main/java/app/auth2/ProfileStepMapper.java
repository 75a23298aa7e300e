/*
 * Mapping step in the order pipeline, with its behaviour chosen by mode. In mode 0 it stores the
 * article info in the session's order state. If the order's service is authorized and not blocked,
 * it also chains an authenticated "user/library/profile" request through a mode-1 mapper. Mode 1
 * stores the resulting provider account as the order's external source and returns the same order
 * state.
 */
package app.auth2;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;

import app.api.ResponseMapper;
import app.api.SubscriptionApi;

public final class ProfileStepMapper implements fo.i_2 {
    // 0: store the article info and load the user profile; otherwise: store the provider account
    public final int mode;

    public final OrderHelper session;

    public ProfileStepMapper(OrderHelper syncSession, int mode) {
        this.mode = mode;
        this.session = syncSession;
    }

    @Override
    public final Object apply(Object obj) {
        // Any mode other than 0 takes the provider-account path.
        switch (this.mode) {
            case 0:
                ArticleInfo articleInfo = (ArticleInfo) obj;
                OrderHelper.OrderState sessionState = this.session.order;
                sessionState.serviceInfo = articleInfo;
                // This order-state result is returned when the service is null, unauthorized or
                // blocked.
                co.v_2 single = co.v_2.s(sessionState);
                Service service = this.session.order.service;
                if (service != null && service.authorized
                    && !service.blocked) {
                    ApiRequest request = new ApiRequest(service, "user/library/profile");
                    request.requiresAuth = true;
                    // The mode-1 mapper shares this session, so it writes into the same order
                    // state.
                    single = new po.r<>(new po.r<>(request.execute(), ResponseMapper.LICENSE_PARSER).x(new SubscriptionApi.ProviderAccount()), new ProfileStepMapper(this.session, 1));
                }
                return single;

            default:
                SubscriptionApi.ProviderAccount providerAccount = (SubscriptionApi.ProviderAccount) obj;
                OrderHelper.OrderState sessionState2 = this.session.order;
                // Overwrites any earlier account. AuthCallback sets this field back to null before
                // retrying the order.
                sessionState2.externalSource = providerAccount;
                return sessionState2;
        }
    }
}
