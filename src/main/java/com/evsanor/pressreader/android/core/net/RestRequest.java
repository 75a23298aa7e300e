package com.evsanor.pressreader.android.core.net;

import com.evsanor.pressreader.android.core.Service;
import com.google.gson.JsonElement;

import app.auth2.BackgroundTask;

/**
 * A REST call that runs through BackgroundTask kind 4: it fails at once without a network,
 * tags its traffic and logs request and answer, then parses the answer like ApiRequest.
 */
public class RestRequest extends ApiRequest {

    public RestRequest(Service service, String path) {
        super(service, path);
    }

    @Override
    public JsonElement call() throws Exception {
        return (JsonElement) new BackgroundTask(this, 4).call();
    }
}
