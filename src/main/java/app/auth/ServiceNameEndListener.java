package app.auth;

import android.sax.EndTextElementListener;
import android.text.TextUtils;

import java.util.Map;

import app.auth2.BooleanFlag;

/**
 * End of a service-name element of a universal-register answer: maps the service name to the
 * name shown for it (its display name, or the name itself when it has none).
 */
public final class ServiceNameEndListener implements EndTextElementListener {
    public final Map<String, String> names;
    public final BooleanFlag<String> displayName;
    public final int kind;

    public ServiceNameEndListener(Map<String, String> names, BooleanFlag<String> displayName, int kind) {
        this.names = names;
        this.displayName = displayName;
        this.kind = kind;
    }

    @Override
    public void end(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        String shown = displayName.value;
        names.put(name, TextUtils.isEmpty(shown) ? name : shown);
        displayName.value = null;
    }
}
