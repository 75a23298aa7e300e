/*
 * Forwards analytics events to a breadcrumb handler. register stores the handler. onEvent turns
 * each event's name and bundle into a JSON string prefixed with "$A$:" and passes it to that
 * handler. Events that arrive while no handler is set are dropped, and a serialization failure is
 * logged as a warning instead of being thrown.
 */
package app.analytics;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbProvider;
import logging.CrashLog;

public final class FirebaseBreadcrumbs implements AnalyticsEventListener, BreadcrumbProvider {
    public BreadcrumbHandler receiver;

    public static String serializeEvent(String name, Bundle bundle) throws JSONException {
        JSONObject event = new JSONObject();
        JSONObject parameters = new JSONObject();
        for (String key : bundle.keySet()) {
            // Bundle values go in as they are, and JSONObject.put throws JSONException for
            // non-finite numbers, which onEvent catches.
            parameters.put(key, bundle.get(key));
        }
        event.put("name", name);
        event.put("parameters", parameters);
        return event.toString();
    }

    @Override
    public final void onEvent(String name, Bundle bundle) {
        // The field is read once into a local, so the null check and the call use the same
        // handler.
        BreadcrumbHandler handler = this.receiver;
        if (handler != null) {
            try {
                handler.handleBreadcrumb("$A$:" + serializeEvent(name, bundle));
            } catch (JSONException e) {
                CrashLog.DEFAULT.warn("Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final void register(BreadcrumbHandler handler) {
        this.receiver = handler;
        CrashLog.DEFAULT.debug("Registered Firebase Analytics event receiver for breadcrumbs");
    }
}
