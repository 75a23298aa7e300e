package com.evsanor.pressreader.android.core.net;

import android.text.TextUtils;

import java.net.HttpURLConnection;

/** A request to a user-bound service (books, licences) that carries the user's auth token as a bearer token. */
public class ServiceRequest extends ApiRequest {
    public final String authToken;

    public ServiceRequest(String baseUrl, String authToken, String path) {
        super(baseUrl, path);
        this.authToken = authToken;
        this.requireAuth = true;
    }

    public ServiceRequest addParameter(String name, String value) {
        addQueryParam(name, value);
        return this;
    }

    @Override
    public void addVerificationHeader(HttpURLConnection con) {
        super.addVerificationHeader(con);
        if (!TextUtils.isEmpty(this.authToken)) {
            con.setRequestProperty("Authorization", "Bearer " + this.authToken);
        }
    }
}
