package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonObject;

import articles.ArticleContent;
import services.ServiceHolder;

/**
 * Reports reading events (an issue opened, an article read in detail) to the user's reading
 * profile on the server, in the background; failures are only logged.
 */
public class CustomProfileTracker {
    /** Reports an event about the issue of the content ("issue.open"); extra, when given, goes along as text. */
    public void track(String event, ArticleContent content, Object extra) {
        JsonObject body = new JsonObject();
        body.addProperty("event", event);
        body.addProperty("issueId", content.issueId);
        if (extra != null) {
            body.addProperty("extra", String.valueOf(extra));
        }
        send(body);
    }

    /**
     * Reports an event about an issue; the placeholder pair names a key of the event text and the
     * value it stands for (for example "{articleId}" and the article's id).
     */
    public void trackEvent(String event, Object issue, kotlin.Pair<String, String> placeholder) {
        JsonObject body = new JsonObject();
        body.addProperty("event", event);
        if (issue != null) {
            body.addProperty("issue", String.valueOf(issue));
        }
        if (placeholder != null) {
            body.addProperty(placeholder.getFirst(), placeholder.getSecond());
        }
        send(body);
    }

    private void send(JsonObject body) {
        Service service = ServiceHolder.getCurrent();
        ApiRequest request = new ApiRequest(service, "v1/profiles/current/events");
        request.setBody(body);
        request.post().F(yo.a_2.c).D(io.reactivex.internal.functions.Functions.emptyConsumer(), ju.a_2::a);
    }
}
