// Stand-in for the R8 name of Crashlytics' CrashlyticsAnalyticsListener (Crashlytics is not on the class path):
// events whose params carry origin "clx" go to a_6, all others to the breadcrumb receiver b.
package j9;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector;

public final class b_2 implements AnalyticsConnector.AnalyticsConnectorListener {
    public l9.c_2 a_6;
    public l9.d_2 b;

    @Override
    public void onMessageTriggered(int id, Bundle extras) {
        if (extras == null) {
            return;
        }
        String name = extras.getString("name");
        if (name == null) {
            return;
        }
        Bundle params = extras.getBundle("params");
        if (params == null) {
            params = new Bundle();
        }
        if ("clx".equals(params.getString("_o"))) {
            if (a_6 != null) {
                a_6.onEvent(name, params);
            }
        } else if (b != null) {
            b.onEvent(name, params);
        }
    }
}
