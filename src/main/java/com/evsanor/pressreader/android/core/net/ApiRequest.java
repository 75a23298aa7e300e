package com.evsanor.pressreader.android.core.net;

import android.net.Uri;
import android.text.TextUtils;

import com.evsanor.pressreader.android.core.Service;
import com.evsanor.pressreader.android.core.net.exception.JsonException;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/**
 * One call of the JSON REST API of a service: built as {@code new ApiRequest(service, "path")},
 * given query parameters and a body, then sent with get/post/put/delete, each returning a Single
 * of the parsed JSON. The url is the service's REST base url followed by the path.
 */
public class ApiRequest {
    public static final String JSON_CONTENT_TYPE = "application/json; charset=UTF-8";

    public final Service service;
    /** Base url used instead of the service's one (see {@link #ApiRequest(String, String)}). */
    public final String baseUrl;
    public final String path;
    public final List<String[]> queryParams = new ArrayList<>();
    public String body;
    public String contentType = JSON_CONTENT_TYPE;
    public String httpMethod = "GET";
    /** Adds the service's verification header to the call. */
    public boolean requireAuth;
    public boolean requiresAuth;
    /** A 404 answer is taken as "nothing there" (JsonNull) rather than as an error. */
    public boolean noCache;
    /** Set after the first send. */
    public boolean retryOnFail;
    public Exception error;

    public ApiRequest(Service service, String path) {
        this.service = service;
        // Until get-base-urls has stored the service's base url, the one its registration fetched (the same "base" endpoint).
        this.baseUrl = service != null ? (service.baseUrl != null ? service.baseUrl : service.onlineViewUrl) : null;
        this.path = path;
        // A request of a service's account carries its credentials (as the other service constructor's).
        this.requireAuth = service != null;
    }

    /** A request against the REST base of the current service, given by {@code baseOf}. */
    public ApiRequest(String baseUrl, String path) {
        // the current service's base: the request carries its credentials (as the service constructor's)
        Service current = services.ServiceHolder.current();
        this.service = current != null && baseUrl != null && baseUrl.equals(current.baseUrl) ? current : null;
        this.baseUrl = baseUrl;
        this.path = path;
        this.requireAuth = this.service != null;
    }

    /**
     * A request for the service's account against another base url (the books, licence, library
     * and purchase endpoints); it carries the service's credentials.
     */
    public ApiRequest(String baseUrl, Service service, String path) {
        this.service = service;
        this.baseUrl = baseUrl;
        this.path = path;
        this.requireAuth = service != null;
    }

    public ApiRequest addQueryParam(String name, String value) {
        // A null value is left out of the url.
        if (value != null) {
            this.queryParams.add(new String[]{name, value});
        }
        return this;
    }

    public ApiRequest addParam(String name, String value) {
        return addQueryParam(name, value);
    }

    public ApiRequest setBody(JsonObject json) {
        this.body = json != null ? json.toString() : null;
        return this;
    }

    /** The full url, or null when the service has no REST base url. */
    public String buildUrl() {
        if (TextUtils.isEmpty(this.baseUrl) || this.path == null) {
            return null;
        }
        StringBuilder url = new StringBuilder(this.baseUrl);
        if (url.charAt(url.length() - 1) != '/') {
            url.append('/');
        }
        url.append(this.path.startsWith("/") ? this.path.substring(1) : this.path);
        boolean first = url.indexOf("?") < 0;
        for (String[] param : this.queryParams) {
            url.append(first ? '?' : '&');
            first = false;
            url.append(Uri.encode(param[0])).append('=').append(Uri.encode(param[1]));
        }
        return url.toString();
    }

    public co.v_2<JsonElement> get() {
        return send("GET");
    }

    public co.v_2<JsonElement> getAsync() {
        return send("GET");
    }

    public co.v_2<JsonElement> execute() {
        return send(this.body == null ? "GET" : "POST");
    }

    public co.v_2<JsonElement> post() {
        return send("POST");
    }

    public co.v_2<JsonElement> put() {
        return send("PUT");
    }

    public co.v_2<JsonElement> delete() {
        return send("DELETE");
    }

    public co.v_2<JsonElement> deleteAsync() {
        return send("DELETE");
    }

    public co.v_2<JsonElement> send(String method) {
        this.httpMethod = method;
        return co.v_2.r(new Callable<JsonElement>() {
            @Override
            public JsonElement call() throws Exception {
                return ApiRequest.this.call();
            }
        });
    }

    /**
     * Adds the service's credentials: the activation number the server gave at registration, and
     * the account's user name.
     */
    public void addVerificationHeader(HttpURLConnection con) {
        if (this.service == null) {
            return;
        }
        if (!TextUtils.isEmpty(this.service.activationNumber)) {
            con.setRequestProperty("Authorization", "Bearer " + this.service.activationNumber);
        }
        if (!TextUtils.isEmpty(this.service.userName)) {
            con.setRequestProperty("X-User-Name", this.service.userName);
        }
    }

    /** Runs the call on the calling thread and returns the parsed answer. */
    public JsonElement call() throws Exception {
        this.error = null;
        JsonElement result = null;
        String url = buildUrl();
        // An empty url returns JsonNull without any error.
        if (!TextUtils.isEmpty(url)) {
            HttpURLConnection con = null;
            try {
                con = (HttpURLConnection) new URL(url).openConnection();
                con.setConnectTimeout(5000);
                con.setReadTimeout(60000);
                String agent = System.getProperty("http.agent");
                if (agent != null) {
                    con.setRequestProperty("User-Agent", agent);
                }
                con.setRequestProperty("Accept-Language", localeCode(Locale.getDefault()));
                con.setRequestMethod(this.httpMethod);
                if (this.requireAuth || this.requiresAuth) {
                    addVerificationHeader(con);
                }
                if (!TextUtils.isEmpty(this.body)) {
                    con.setDoOutput(true);
                    con.setRequestProperty("Content-Type", this.contentType);
                    OutputStream out = con.getOutputStream();
                    OutputStreamWriter writer = new OutputStreamWriter(out, StandardCharsets.UTF_8);
                    writer.write(this.body);
                    writer.close();
                    out.close();
                }
                this.retryOnFail = true;
                int responseCode = con.getResponseCode();
                if (responseCode < 200 || responseCode >= 300) {
                    String message = readErrorBody(con);
                    if (!(responseCode == 404 && this.noCache)) {
                        this.error = new JsonException(message, responseCode);
                    }
                } else if (responseCode == 200) {
                    try (InputStreamReader reader = new InputStreamReader(con.getInputStream(), StandardCharsets.UTF_8)) {
                        result = JsonParser.parseReader(reader);
                    }
                    // A content-proxy answer wraps the data as {Status, Data}.
                    if (url.contains("useContentProxy") && result.isJsonObject()) {
                        JsonObject wrapper = result.getAsJsonObject();
                        String status = wrapper.get("Status").getAsString();
                        result = wrapper.get("Data");
                        if (!"success".equalsIgnoreCase(status)) {
                            this.error = new JsonException(String.valueOf(result), responseCode);
                        }
                    }
                }
            } catch (Exception e) {
                this.error = e;
            } finally {
                if (con != null) {
                    con.disconnect();
                }
            }
        }
        if (this.error != null) {
            throw this.error;
        }
        return result == null ? JsonNull.INSTANCE : result;
    }

    /** The language tag sent as Accept-Language, e.g. "en-US". */
    public static String localeCode(Locale locale) {
        String language = locale.getLanguage();
        String country = locale.getCountry();
        return TextUtils.isEmpty(country) ? language : language + "-" + country;
    }

    /** The error stream of a failed call as text ("" when there is none). */
    public static String readErrorBody(HttpURLConnection con) {
        InputStream stream = con.getErrorStream();
        if (stream == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            return sb.toString();
        }
        return sb.toString();
    }
}
