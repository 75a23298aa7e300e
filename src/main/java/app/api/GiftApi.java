/*
 * Posts a gift allocation for a campaign on the current service and chains it with a GiftSync
 * (mode 5) sync of the gift id. The sync runs against the service returned by the app container's
 * service manager.
 */
package app.api;

import services.ServiceHolder;
import app.component2.AppContainer;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import gifts.GiftSync;

public final class GiftApi {
    public static final class GiftAllocationStub {
    }

        public static co.b_2 allocateGift(String campaignId, String giftId) {
            co.v_2 post = new ApiRequest(ServiceHolder.current(), String.format("gifts/campaigns/%s/allocategift/", campaignId)).post();
            return new ko.k_2(post).b(new GiftSync(5).sync(AppContainer.get().getServiceManager().getService(), giftId, true));
        }
}
