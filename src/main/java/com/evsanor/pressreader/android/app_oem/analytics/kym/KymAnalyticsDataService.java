package com.evsanor.pressreader.android.app_oem.analytics.kym;

import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonObject;

import app.auth2.NetworkUtils;
import app.download.Edition;
import kym.AnalyticsStore;
import offline.OfflineAnalyticsStorage;

/**
 * Reading analytics of the publisher (issue reads and downloads): each event is a JSON payload
 * posted to the publisher's analytics endpoint, or kept offline under "KymAnalytics" until the
 * device is connected again.
 */
public final class KymAnalyticsDataService {
    /** One analytics event. */
    public static final class Payload {
        public final JsonObject json = new JsonObject();

        public void setValue(String value) {
            json.addProperty("value", value);
        }

        @Override
        public String toString() {
            return json.toString();
        }
    }

    public final AnalyticsStore store;
    public final String endpointUrl;

    public KymAnalyticsDataService(AnalyticsStore store, String endpointUrl) {
        this.store = store;
        this.endpointUrl = endpointUrl;
    }

    /** An event of the given type about an issue. */
    public Payload createPayload(String type, Edition edition) {
        Payload payload = new Payload();
        payload.json.addProperty("type", type);
        payload.json.addProperty("time", System.currentTimeMillis());
        if (edition != null) {
            payload.json.addProperty("cid", edition.getCid());
            payload.json.addProperty("issueId", edition.getIssueId());
        }
        return payload;
    }

    /** An event of the given type about a library item (an issue, a book or a document). */
    public Payload createEvent(String type, Object item) {
        return createPayload(type, item instanceof Edition ? (Edition) item : null);
    }

    /** Sends the event now when connected; otherwise keeps it for later. */
    public void send(Payload payload) {
        if (NetworkUtils.isNetworkConnected()) {
            sendPayload(payload.toString());
        } else {
            ((OfflineAnalyticsStorage) store.storage).save("KymAnalytics", payload.toString());
        }
    }

    /** Posts one stored or new payload to the endpoint, in the background; failures are logged. */
    public void sendPayload(String payload) {
        ApiRequest request = new ApiRequest(endpointUrl, "");
        request.body = payload;
        // The answer carries nothing the app uses.
        request.post().F(yo.a_2.c).D(io.reactivex.internal.functions.Functions.emptyConsumer(), ju.a_2::a);
    }
}
