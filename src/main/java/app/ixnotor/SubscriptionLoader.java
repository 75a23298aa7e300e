/*
 * Callable chosen by mode. Mode 0 downloads the subscriptions of every service again, replaces
 * each service's stored rows, recomputes the sync state and returns the full stored list. Any
 * other mode parses a built-in JSON payload into a GiftCampaign. REFRESH is run by
 * SubscriptionRepository.refresh on the io scheduler. call() must run off the main thread, because
 * it makes one network request per service.
 */
package app.ixnotor;

import androidx.activity.g_2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.evsanor.pressreader.android.core.Service;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import app.api.ApiRequest;

import app.download.ResponseStartListener;

import id.Subscription;

import common.CatalogUtils;

import hk.GiftCampaign;

import json.JsonUtils;

public final class SubscriptionLoader implements Callable {
    public final int mode;

    public static final SubscriptionLoader REFRESH = new SubscriptionLoader(0);
    public static final SubscriptionLoader GIFT_PARSE = new SubscriptionLoader(1);

    public SubscriptionLoader(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object call() {
        switch (mode) {
            case 0: {
                SubscriptionDao dao = SubscriptionRepository.subscriptionDao;
                // Queued on the main handler before the network loop starts, so the load state is
                // republished there while the sync runs.
                CatalogUtils.getMainHandler().post(MaintenanceTask.REFRESH);
                // This snapshot is taken before any service is synced, so updateSyncState can
                // compare the table before and after.
                List<Subscription> previousItems = SubscriptionRepository.loadSubscriptions();
                // Each service is synced on its own. An exception in one is logged and the loop
                // moves on, and that service keeps its stored rows because the delete comes after
                // the request.
                for (Service service : SubscriptionRepository.serviceManager.getServices()) {
                    try {
                        ArrayList<Subscription> items = new ArrayList<>();
                        Objects.requireNonNull(SubscriptionRepository.orderManager);
                        ApiRequest request = new ApiRequest("get-subscriptions", false);
                        request.body = "<subscription-type>All</subscription-type>";
                        // The listener receives the service and the items list for each
                        // subscription element, so items is complete only after
                        // executeWithTimeouts returns.
                        request.rootElement.getChild("subscription").setStartElementListener(new ResponseStartListener(service, items, 2));
                        request.executeWithTimeouts(service, null, 3000, 30000);
                        // The rows are replaced only after the request has returned. A reply with
                        // no subscriptions therefore clears that service's stored rows.
                        SubscriptionRepository.subscriptionDao.deleteByService(service);
                        SubscriptionRepository.subscriptionDao.insertAll(items);
                    } catch (Exception e) {
                        ju.a_2.a.o("IxnoTor");
                        ju.a_2.a.d(e);
                    }
                }
                // Reloads all stored rows, not just the fetched items, so the result still
                // includes services whose sync failed. The same list is posted to the main thread
                // and returned to the caller.
                List<Subscription> subscriptions = SubscriptionRepository.loadSubscriptions();
                SubscriptionRepository.updateSyncState(previousItems, subscriptions);
                CatalogUtils.getMainHandler().post(new g_2(subscriptions, 5));
                return subscriptions;
            }
            // Any mode other than 0 takes this branch, not only GIFT_PARSE.
            default: {
                // Builds a gift campaign from a built-in sample payload
                JsonObject json = new JsonParser()
                        .parse("{\n    \"campaignId\": 16815165,\n    \"giftItem\": {\n        \"giftType\": 1,\n        \"key\": \"9d16:20180501\",\n        \"claimKey\": \"9d16:20180501\",\n        \"cid\": \"9d16\",\n        \"issueKey\": \"9d162018050100000000001001\",\n        \"issueDate\": \"2018-05-01T00:00:00\",\n        \"firstPage\": {\n            \"width\": 567,\n            \"height\": 774\n        }\n    },\n    \"owner\": {\n        \"profileId\": \"SampleUser\",\n        \"nickname\": \"SampleUser\",\n        \"photoUrl\": \"social/photo?photoid=nrZXD6DE7ID85eeZ0Dc6ag%3d%3d\",\n        \"enAccountNumber\": \"h-KioR2OtrRlrPyMuaVjTw\"\n    },\n    \"user\": {\n        \"claimed\": false,\n        \"hasAccess\": false,\n        \"following\": false,\n        \"canManage\": false,\n        \"canShare\": true\n    },\n    \"offer\": {\n        \"logoImageId\": \"gifts-images/517214ea-2d4a-4637-a8a4-197301566692\",\n        \"text\": \"Please follow us on ExampleNews and receive a gift\",\n        \"motto\": null\n    },\n    \"theme\": {\n        \"cover\": {\n            \"fileId\": null\n        },\n        \"colors\": {\n            \"background\": \"#ecb29c\",\n            \"text\": null,\n            \"buttons\": \"#7814df\"\n        }\n    },\n    \"claims\": {\n        \"remaining\": 9\n    },\n    \"status\": 40,\n    \"videoAd\": {\n        \"provider\": \"YouTube\",\n        \"parameters\": {\n            \"videoId\": \"Wdnk8F7nXIc\"\n        },\n        \"minWatchingTime\": 10\n    },\n    \"placement\": {\n        \"homeFeed\": true,\n        \"articleLanding\": true,\n        \"ownerChannel\": true\n    }\n}")
                        .getAsJsonObject();
                JsonUtils.validate(json);
                return new GiftCampaign(json);
            }
        }
    }
}
