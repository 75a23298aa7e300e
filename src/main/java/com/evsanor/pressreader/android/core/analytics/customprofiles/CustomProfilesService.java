package com.evsanor.pressreader.android.core.analytics.customprofiles;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.ApiRequest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import articles.ArticleContent;
import services.ServiceHolder;

/**
 * The user's reading profile on the server: what was opened is added to it, so that the
 * recommendations follow the reading.
 */
public class CustomProfilesService {

    /** Adds the issue of the content to the profile of the current service; emits the server's answer once. */
    public co.p_2<JsonElement> addIssue(ArticleContent content) {
        Service service = ServiceHolder.getCurrent();
        JsonObject body = new JsonObject();
        body.addProperty("issueId", content.issueId);
        ApiRequest request = new ApiRequest(service, "v1/profiles/current/issues");
        request.setBody(body);
        return request.post().H();
    }
}
