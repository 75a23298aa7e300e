// Stand-in for the R8 name of Crashlytics' BreadcrumbAnalyticsEventReceiver (Crashlytics is not on the class path):
// c = registerBreadcrumbHandler; each analytics event becomes a "$A$:" breadcrumb for the registered handler.
package l9;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public final class d_2 {
    private m9.a_2 handler;

    public void c(m9.a_2 breadcrumbHandler) {
        this.handler = breadcrumbHandler;
    }

    public void onEvent(String name, Bundle params) {
        m9.a_2 target = handler;
        if (target == null) {
            return;
        }
        try {
            JSONObject values = new JSONObject();
            for (String key : params.keySet()) {
                values.put(key, params.get(key));
            }
            JSONObject event = new JSONObject();
            event.put("name", name);
            event.put("parameters", values);
            target.handleBreadcrumb("$A$:" + event);
        } catch (JSONException e) {
            // An event that can't be written as JSON is left out of the breadcrumbs.
        }
    }
}
